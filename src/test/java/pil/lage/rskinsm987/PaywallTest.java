/*
 * Checks the paywall activity, lifeguard, against the billing client's static product and purchase
 * lists. It covers price text taken from the store, the subscribe button's three outcomes, a
 * purchase already held at setup, and the privacy and terms links. Each test clears both lists
 * first, then adds only what it needs before opening, because the screen queries billing during
 * setup and the answers arrive on the main looper.
 */
package pil.lage.rskinsm987;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    @Before
    public void unpaid() {
        BillingClient.products.clear();
        BillingClient.purchases.clear();
    }

    private static lifeguard open() {
        lifeguard activity = Robolectric.buildActivity(lifeguard.class).setup().get();
        // Billing answers are posted to the main looper, so idling runs them before the screen is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(lifeguard activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void subscribe(lifeguard activity) {
        activity.findViewById(R.id.button_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStoresPriceReplacesTheOffersPrice() {
        // LifeguardKtKt.france is the product id the screen asks for, and the price given here
        // must replace the strings' built-in one.
        BillingClient.products.add(new SkuDetails(LifeguardKtKt.france, "€4.99"));

        lifeguard activity = open();

        // Each text must be its resource string with exactly that price substring swapped. The
        // contains check fails if nothing was swapped, for example because the resource no longer
        // holds the built-in price.
        assertEquals(activity.getString(R.string.spicyTitle).replace("$16.99", "€4.99"), text(activity, R.id.purpltv_title));
        assertEquals(activity.getString(R.string.ftpFull).replace("$16.99", "€4.99"), text(activity, R.id.purpltv_full));
        assertEquals(activity.getString(R.string.ftpFull2).replace("$16.99", "€4.99"), text(activity, R.id.purpltv_full1));
        assertTrue(text(activity, R.id.purpltv_title).contains("€4.99"));
        // The progress bar must be hidden once the product answer has arrived.
        assertEquals(View.GONE, activity.findViewById(R.id.resource).getVisibility());
    }

    @Test
    public void withoutAProductSubscribeSaysNoSku() {
        // With no product, the click has no details to start a flow with and only shows a toast.
        subscribe(open());

        assertEquals("No sku", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscribingLaunchesTheFlowAndItsPurchaseIsAcknowledgedAndOpensTheMainScreen() {
        BillingClient.products.add(new SkuDetails(LifeguardKtKt.france, "€4.99"));
        lifeguard activity = open();

        // With the product but no purchase, the flow ends cancelled and nothing is started.
        subscribe(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the purchase added, the next flow ends OK with it. The screen must acknowledge that
        // held token, then open the main screen and finish.
        BillingClient.purchases.add(LoadingScreenTest.SUBSCRIPTION);
        subscribe(activity);
        assertEquals(RootActScreen.class.getName(), LoadingScreenTest.nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaseHeldAtSetupOpensTheMainScreenAtOnce() {
        // The purchase is held before the screen opens, so the query at setup finds it and the
        // screen hands over without a tap.
        BillingClient.purchases.add(LoadingScreenTest.SUBSCRIPTION);

        lifeguard activity = open();

        assertEquals(RootActScreen.class.getName(), LoadingScreenTest.nextStarted(activity));
    }

    @Test
    public void privacyAndTermsOpenTheirAddresses() {
        lifeguard activity = open();

        activity.findViewById(R.id.purpltv_privacy).performClick();
        // getNextStartedActivity takes each intent off the queue, so the read after the second
        // click gets the terms intent.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.purpltv_terms).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.jjPrivacy), privacy.getDataString());
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(activity.getString(R.string.jjTerms), terms.getDataString());
    }
}
