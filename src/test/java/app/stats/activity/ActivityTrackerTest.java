/*
 * Checks that ActivityTracker turns an activity's lifecycle into event log lines under the
 * EventClient tag. It also checks that StatsReporter's uploader receives them as messages with
 * what 1, which a CapturingHandler records instead of sending.
 */
package app.stats.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.device.AppInfo;
import app.messaging.CapturingHandler;
import app.stats.StatsReporter;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    /** A debug build, as AppInfo reads it: FeatureGate then tracks page durations. */
    public static final class DebugBuild {
        public static final boolean DEBUG = true;
    }

    @Test
    public void lifecycleGivesSessionAndPageDurationEventsThatReachTheUploader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, DebugBuild.class);
        ActivityTracker.register(app);
        StatsReporter.getInstance().start();
        CapturingHandler uploads = new CapturingHandler();
        // Swapping the handler after start records the uploader's messages and their delays
        // instead of letting them run.
        StatsReporter.getInstance().getUploader().handler = uploads;

        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        // The real 400 ms sleep gives the page a non-zero time on screen before pause and stop
        // close it.
        Thread.sleep(400);
        page.pause().stop();

        String events = ShadowLog.getLogsForTag("EventClient").toString();
        assertTrue(events, events.contains("event 84019829"));
        assertTrue(events, events.contains("event 84040821"));
        // At least two messages with what 1 are expected, matching the two event lines checked
        // above.
        long appended = uploads.sent.stream().filter(m -> m[0] == 1).count();
        assertTrue("events handed to the uploader: " + appended, appended >= 2);
    }
}
