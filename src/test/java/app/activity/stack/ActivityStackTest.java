/*
 * Checks that ActivityStack follows activities through their lifecycle, and that its throttle
 * finishes them all on a repeated call. Before each test the singleton is cleared and the startup
 * chain run again, so holder yields the stack set up by this run.
 */
package app.activity.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.startup.chain.StartupChain;
import kotlin.Unit;
import ui.screens.StaticScreen0Activity;
import ui.screens.StaticScreen1Activity;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Before
    public void runTheStartupChain() {
        ActivityStack.setInstance(null);
        Application app = RuntimeEnvironment.getApplication();
        new StartupChain().initAll(app, app.getPackageName());
    }

    @Test
    public void openedActivitiesStandOnTheStackUntilDestroyed() {
        ActivityStack stack = ActivityStack.holder.get();
        Activity first = Robolectric.buildActivity(StaticScreen0Activity.class).setup().get();
        ActivityController<StaticScreen1Activity> second = Robolectric.buildActivity(StaticScreen1Activity.class).setup();

        // The most recently created activity is on top, and a lookup by class still finds the
        // older one.
        assertSame(second.get(), stack.getTopActivity());
        assertSame(first, stack.getActivity(StaticScreen0Activity.class));

        // Taking the second activity through pause, stop and destroy removes it, so the first is
        // on top again and a lookup by the second's class gives null.
        second.pause().stop().destroy();
        assertSame(first, stack.getTopActivity());
        assertNull(stack.getActivity(StaticScreen1Activity.class));
    }

    @Test
    public void aSecondThrottledCallWithinTheDelayFinishesAll() {
        ActivityStack stack = ActivityStack.holder.get();
        Activity first = Robolectric.buildActivity(StaticScreen0Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(StaticScreen1Activity.class).setup().get();
        int[] runs = {0};

        // Both calls fall within the 60-second delay: the first runs its block, and the second
        // does not run its block but finishes every activity, leaving no top.
        stack.runWithThrottle(60_000L, () -> { runs[0]++; return Unit.INSTANCE; });
        stack.runWithThrottle(60_000L, () -> { runs[0]++; return Unit.INSTANCE; });

        assertEquals(1, runs[0]);
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertNull(stack.getTopActivity());
    }
}
