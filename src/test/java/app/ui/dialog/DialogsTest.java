/*
 * Runs the app's small dialogs on the main looper's virtual clock, checking what each one shows,
 * when it closes itself, and how many times its Kotlin callback runs. Each callback counts its
 * calls into an array or a StringBuilder, because Java lambdas can only capture effectively final
 * locals, and it returns Unit.INSTANCE as a Kotlin function must.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dialog.countdown.CountdownDialog;
import app.dialog.countdown.CountdownDialog2;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void messageDialogShowsItsTextAndCallsBackOnDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] dismissed = {0};
        MessageDialog dialog = new MessageDialog(activity, "m", () -> {
            dismissed[0]++;
            return Unit.INSTANCE;
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("m", ((TextView) dialog.findViewById(app.ui.R.id.message)).getText().toString());
        dialog.dismiss();
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void countdownDialogCountsDownThenFinishesAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] finished = {0};
        // A 3000 ms countdown: after 1 s the callback has not run; after 4 s in total it has run
        // exactly once and the dialog has closed.
        CountdownDialog2 dialog = new CountdownDialog2(activity, true, 3000L, () -> {
            finished[0]++;
            return Unit.INSTANCE;
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, finished[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countdownDialogClosedByItsButtonDoesNotFinish() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] finished = {0};
        CountdownDialog2 dialog = new CountdownDialog2(activity, false, 3000L, () -> {
            finished[0]++;
            return Unit.INSTANCE;
        });
        dialog.show();
        // Closing with the task button before time runs out means the countdown never finishes,
        // even after 4 s.
        dialog.findViewById(app.ad.res.IdRes2.taskButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(dialog.isShowing());
        assertEquals(0, finished[0]);
    }

    @Test
    public void autoDismissDialogClosesItselfAfterFiveSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] dismissed = {0};
        AutoDismissDialog dialog = new AutoDismissDialog(activity, "m", () -> {
            dismissed[0]++;
            return Unit.INSTANCE;
        });
        dialog.show();
        // The dialog closes at 5 s: it is still shown at 4.9 s and closed by 5.1 s, with one
        // dismiss callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void themedCountdownFinishesUnlessConfirmedFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        CountdownDialog finishing = new CountdownDialog(activity, false, 2000L, () -> {
            calls.append("finish;");
            return Unit.INSTANCE;
        }, null);
        finishing.show();
        // With no confirm callback, the 2000 ms countdown finishes and closes within 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(finishing.isShowing());
        CountdownDialog confirmed = new CountdownDialog(activity, true, 2000L, () -> {
            calls.append("finish;");
            return Unit.INSTANCE;
        }, (d, dark) -> {
            calls.append("confirm " + dark + ";");
            return Unit.INSTANCE;
        });
        confirmed.show();
        // Confirming first sends the dark flag given to the constructor (true) to the confirm
        // callback. The expected string shows one finish, from the first dialog only, followed by
        // the confirm.
        confirmed.findViewById(app.ad.res.IdRes2.countdown_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(confirmed.isShowing());
        assertEquals("finish;confirm true;", calls.toString());
    }
}
