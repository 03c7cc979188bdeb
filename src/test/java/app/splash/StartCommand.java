/*
 * Drives a full start under Robolectric as a runnable JUnit test. It starts an API server on port
 * 8080 with the promotion routes registered, and a weather server whose base URL is given to
 * TaskRunner. It builds SplashActivity and prints the visible text of each screen and dialog. If
 * the agreement dialog shows, it clicks a button, then follows the next started activity, if any.
 */
package app.splash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.account.store.ViewIds;
import app.weather.sdk.content.core.data.TaskRunner;
import server.PromotionServer;
import server.StandInServer;
import server.weather.WeatherServer;

/**
 * The start command (README): runs the app under Robolectric from the manifest with the stand-in
 * servers on this machine, answers the privacy agreement as -Danswer says (agree or decline) and
 * prints what a person would see at each step.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {

    @Test
    public void start() throws Exception {
        StandInServer api = StandInServer.start(8080);
        new PromotionServer().register(api);
        WeatherServer weather = WeatherServer.start();
        TaskRunner.baseUrl = weather.baseUrl();
        System.out.println("== application " + RuntimeEnvironment.getApplication().getClass().getName());

        Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(launcher);
        // getLatestDialog may return null or a dialog already dismissed, so both cases are checked
        // before printing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("dialog", dialog.getWindow().getDecorView());
            // Any value other than decline, including an absent property, counts as agree.
            boolean agree = !"decline".equals(System.getProperty("answer", "agree"));
            System.out.println("== tap " + (agree ? "agree" : "decline"));
            dialog.findViewById(agree ? ViewIds.agreeButton : ViewIds.declineButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the first started activity is followed; a null intent means the launcher started
        // nothing.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next == null) {
            System.out.println("== app closed");
        } else {
            // Rebuilds the activity from the intent's class name and passes the intent along, so
            // its extras reach the new screen.
            show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get());
        }
        weather.stop();
        api.stop();
    }

    /**
     * Idles first so that posted UI work has run, and marks the title when the activity is
     * finishing.
     */
    private static void show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        print("screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""),
                activity.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        walk(root);
    }

    /**
     * Prints non-empty TextView text depth first. A view that is not visible cuts off its whole
     * subtree, and ViewGroups recurse into their children in index order.
     */
    private static void walk(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
