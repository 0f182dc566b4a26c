/*
 * Checks where the launcher activity, stationary, sends the user once its progress reaches 100%.
 * It goes to the paywall, lifeguard, when no subscription is held, and to RootActScreen when one
 * is. It also checks that loading fills RootActScreen.skinObjctList from the assets in name order,
 * with each skin's flag read from the SkinMap preferences. The launch and nextStarted helpers are
 * reused by the other screen tests.
 */
package pil.lage.rskinsm987;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreenTest {

    /** A "big_progress" subscription of this app, for a test to put into the billing stand-in. */
    static final Purchase SUBSCRIPTION = new Purchase(LifeguardKtKt.france, "pil.lage.rskinsm987",
            Purchase.PurchaseState.PURCHASED, "token");

    @Before
    public void unpaid() {
        // The billing lists are static and outlive a test, so clearing them makes every test start
        // unpaid.
        BillingClient.products.clear();
        BillingClient.purchases.clear();
    }

    /** Starts the launcher activity that the manifest names and lets its progress run. */
    static stationary launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        stationary activity = Robolectric.buildActivity(stationary.class, intent).setup().get();
        // Five seconds of looper time lets the progress run to its end and hand over to the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    static String nextStarted(android.app.Activity activity) {
        // Throws if the activity started nothing, so a missing hand-over fails the test at once.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withNothingBoughtTheProgressEndsOnThePaywall() {
        // commit writes synchronously before launch, so loading already sees emerald.png flagged.
        RuntimeEnvironment.getApplication().getSharedPreferences("SkinMap", Context.MODE_PRIVATE)
                .edit().putBoolean("emerald.png", true).commit();

        stationary activity = launch();

        assertEquals("100%", ((TextView) activity.findViewById(R.id.counter)).getText().toString());
        assertEquals(lifeguard.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
        // Three skins, sorted by name, each using its name for both file and image. Only index 1,
        // the one flagged in preferences, has its flag set.
        assertEquals(3, RootActScreen.skinObjctList.size());
        String[] names = {"crimson.png", "emerald.png", "sapphire.png"};
        for (int i = 0; i < names.length; i++) {
            SkinObject skin = RootActScreen.skinObjctList.get(i);
            assertEquals(names[i], skin.skinFile);
            assertEquals(names[i], skin.skinImage);
            assertEquals(i == 1, skin.isGold());
        }
    }

    @Test
    public void aBigProgressSubscriptionOpensTheMainScreen() {
        // The purchase is for the product that loading checks, so the paywall is skipped.
        BillingClient.purchases.add(SUBSCRIPTION);

        assertEquals(RootActScreen.class.getName(), nextStarted(launch()));
    }
}
