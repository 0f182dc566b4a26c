/*
 * Checks the main screen, RootActScreen, and its two tabs. Tab 0 is DashFragment's all-skins grid,
 * and tab 1 is SelFragment's favourites grid. Both read and write one shared skin list through
 * static fields. The tests cover starring, tapping a skin, back navigation, and stars that survive
 * a stop and a new start. Each test reaches the screen the way the app does, through the loading
 * screen with a subscription held. The main looper is idled after each action, so posted UI
 * updates land before the asserts. DetailScreenTest reuses these helpers.
 */
package pil.lage.rskinsm987;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ActivityController<RootActScreen> controller;
    private RootActScreen activity;

    /** Goes through the loading screen with a subscription, as the app does, to the main screen. */
    static ActivityController<RootActScreen> openMainScreen() {
        // One subscription is added to the cleared lists, so loading starts RootActScreen instead
        // of the paywall. That started intent then builds the activity.
        BillingClient.products.clear();
        BillingClient.purchases.clear();
        BillingClient.purchases.add(LoadingScreenTest.SUBSCRIPTION);
        Intent main = shadowOf(LoadingScreenTest.launch()).getNextStartedActivity();
        ActivityController<RootActScreen> controller = Robolectric.buildActivity(RootActScreen.class, main).setup();
        // Idling lets the fragments attach and the grids lay out, so view holders exist for
        // item().
        idle();
        return controller;
    }

    @Before
    public void open() {
        controller = openMainScreen();
        activity = controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View item(RecyclerView grid, int position) {
        // Only positions that are laid out have a holder. For any other position the lookup
        // returns null and this throws.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void star(RecyclerView grid, int position) {
        ((CheckBox) item(grid, position).findViewById(R.id.start_checkbox)).performClick();
        idle();
    }

    static void selectTab(RootActScreen activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.bar_cont);
        // Tab 0 shows all skins and tab 1 the favourites.
        tabs.getTabAt(position).select();
        idle();
    }

    @Test
    public void allSkinsInTwoColumnsAndTheStarredOnesInFavourites() {
        RecyclerView all = DashFragment.gridAllSkins;
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) all.getLayoutManager()).getSpanCount());

        star(all, 1);
        assertTrue(RootActScreen.skinObjctList.get(1).isGold());

        selectTab(activity, 1);
        RecyclerView favourites = SelFragment.gridSkins;
        assertEquals(1, favourites.getAdapter().getItemCount());
        // assertSame shows that the favourites adapter holds the same object as the shared list,
        // so a star change made in either place shows in both.
        assertSame(RootActScreen.skinObjctList.get(1), RootActScreen.skinGrdAdapterRec.getListSknObj().get(0));

        star(favourites, 0);
        // Unstarring in favourites must remove the item at once and clear the flag on the shared
        // object.
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertFalse(RootActScreen.skinObjctList.get(1).isGold());
    }

    @Test
    public void tappingASkinOpensItsDetailScreen() {
        item(DashFragment.gridAllSkins, 2).performClick();

        assertEquals(rain.class.getName(), LoadingScreenTest.nextStarted(activity));
        // The tap must store the chosen skin in the static GridAdapter.goldObject before the
        // detail screen starts.
        assertSame(RootActScreen.skinObjctList.get(2), GridAdapter.goldObject);
    }

    @Test
    public void backGoesToTheFirstTabThenHome() {
        TabLayout tabs = activity.findViewById(R.id.bar_cont);
        selectTab(activity, 1);

        // The first back press from tab 1 only returns to tab 0 and starts nothing. The second
        // starts the home intent.
        activity.onBackPressed();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void starsAreSavedOnStopAndReadAtTheNextStart() {
        star(DashFragment.gridAllSkins, 2);
        // Pausing then stopping must save the stars. The new launch then rebuilds the list from
        // preferences.
        controller.pause().stop();

        LoadingScreenTest.launch();

        assertTrue(RootActScreen.skinObjctList.get(2).isGold());
        // Index 0 was never starred, so only the saved star comes back.
        assertFalse(RootActScreen.skinObjctList.get(0).isGold());
    }
}
