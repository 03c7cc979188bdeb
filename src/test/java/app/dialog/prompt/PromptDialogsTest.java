/*
 * Drives three prompt dialogs on a plain host activity and checks two things: which callbacks each
 * dialog fires, and at which show or click step it throws ARouter's HandlerException. setUp
 * initialises the Router and builds a fresh activity before every test. The calls list records
 * callbacks in the order they fire, so the assertions read them by position.
 */
package app.dialog.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ad.res.IdRes2;
import app.module.base.base.common.Router;
import kotlin.Unit;

/** The ads channel is looked up by a hidden (empty) router path, which ARouter refuses: Score and Action stop there. */
@RunWith(RobolectricTestRunner.class)
public class PromptDialogsTest {

    Activity activity;
    /**
     * JUnit builds a new test instance for every test method, so this list starts empty and index
     * 0 is always the first callback of the current test.
     */
    final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Router.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void timedPromptShowsItsSecondsThenClosesWhenTheBarIsFull() {
        // Arguments are the 3.0 duration (rendered as "3.0 s"), a callback handed the dialog
        // itself once it is shown, and a callback run when the bar completes.
        TimedPromptDialog dialog = new TimedPromptDialog(activity, 3.0, d -> {
            calls.add(d);
            return Unit.INSTANCE;
        }, () -> {
            calls.add("finished");
            return Unit.INSTANCE;
        });
        dialog.show();
        assertSame(dialog, calls.get(0));
        assertEquals("3.0 s", ((TextView) dialog.findViewById(IdRes2.countText)).getText().toString());
        assertTrue(dialog.isShowing());
        // Advancing the paused main looper by 11 seconds runs every posted progress step. The span
        // only has to exceed the fill time, so the dialog has dismissed itself and "finished" is
        // the second entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(dialog.isShowing());
        assertEquals("finished", calls.get(1));
    }

    @Test
    public void scoreDialogRatesAndConfirmsButStopsAtTheAdsChannel() {
        // The 3 and 5 come back in the rating callback as score and max, and 0.5 as the rating.
        // The trailing null leaves the last callback unset.
        ScoreDialog dialog = new ScoreDialog(activity, 3, 5, 0.5, () -> {
            calls.add("confirm");
            return Unit.INSTANCE;
        }, (score, max, rating) -> {
            calls.add(score + "/" + max + "/" + rating);
            return Unit.INSTANCE;
        }, null);
        // show throws, but the content view is already inflated, so findViewById below still finds
        // the reward text, footer and header.
        assertThrows(HandlerException.class, dialog::show);
        assertEquals("Get coins", ((TextView) dialog.findViewById(IdRes2.rewardText)).getText().toString());
        assertThrows(HandlerException.class, () -> dialog.findViewById(IdRes2.footerView).performClick());
        assertThrows(HandlerException.class, () -> dialog.findViewById(IdRes2.headerView).performClick());
        // Both callbacks ran exactly once, even though both clicks threw: the rating callback
        // first, then confirm.
        assertEquals(List.of("3/5/0.5", "confirm"), calls);
    }

    @Test
    public void actionDialogConfirmsOrHandsItselfToCancelButStopsAtTheAdsChannel() {
        ActionDialog dialog = new ActionDialog(activity, () -> {
            calls.add("confirm");
            return Unit.INSTANCE;
        }, d -> {
            calls.add(d);
            return Unit.INSTANCE;
        });
        // Unlike the score dialog, the footer click here completes without throwing and passes the
        // dialog itself to the cancel callback. Only the header path reaches confirm and then
        // throws.
        assertThrows(HandlerException.class, dialog::show);
        dialog.findViewById(IdRes2.footerView).performClick();
        assertSame(dialog, calls.get(0));
        assertThrows(HandlerException.class, () -> dialog.findViewById(IdRes2.headerView).performClick());
        assertEquals("confirm", calls.get(1));
    }
}
