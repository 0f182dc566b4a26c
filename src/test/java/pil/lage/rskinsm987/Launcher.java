/*
 * Builds each activity from the intent the one before it started, beginning with the manifest's
 * launch intent. It stops at the first activity still running after five seconds of main-looper
 * time. It then walks that activity's window views and prints the text of every shown TextView.
 */
package pil.lage.rskinsm987;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app as Android would, under Robolectric, and prints the activity that
 * shows once the loading screen has handed over, with its texts. README: "Start the app".
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The loop goes on only while the current activity is finishing. An activity that stays
        // open, or finishes without starting another, ends the chain.
        while (intent != null) {
            // The class is resolved by name from the intent's component, so any activity in the
            // chain can be built, and the intent is passed in so its extras arrive.
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Five seconds of looper time covers the loading screen's progress, the same span that
            // LoadingScreenTest waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        System.out.println("Showing: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Shown means the view and all its ancestors are visible and attached. TextView subclasses
        // such as buttons print too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
