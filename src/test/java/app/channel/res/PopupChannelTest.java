/*
 * Robolectric tests for the popup channel and for the notification launch. The first test checks
 * that ExternalChannelImpl.init publishes the three dialog activity names through ChannelManager.
 * It also checks that the channel's listener appears in ActionRegistry only after the main looper
 * has run. The second test checks that launchNotificationActivity starts nothing until the package
 * manager resolves an activity in this app, and then starts that activity in a new task.
 */
package app.channel.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.home.CenterDialogActivity;
import app.home.CountdownDialogActivity;
import app.home.HomeActivity;
import app.home.TopDialogActivity;
import app.splash.SplashActivity;
import app.task.manager.TaskManager;
import app.task.model.ActionRegistry;

@RunWith(RobolectricTestRunner.class)
public class PopupChannelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // TaskManager keeps its tasks statically, so each test resets them with null to keep one
        // test's list out of the next.
        TaskManager.setTasks(null);
    }

    @Test
    public void externalChannelKeepsThePopupActivitiesAndRegistersItsListenerLater() {
        TaskManager.setTasks(Collections.emptyList()); // the home task info is in: refresh asks for nothing
        ExternalChannelImpl channel = new ExternalChannelImpl();
        channel.init(app);
        // The order matters as well as the contents: center, top, then countdown.
        assertEquals(Arrays.asList(CenterDialogActivity.class.getName(), TopDialogActivity.class.getName(),
                CountdownDialogActivity.class.getName()), ChannelManager.instance.getSupportedClasses());
        assertTrue(channel.isInstalled(TopDialogActivity.class.getName()));
        assertFalse(channel.isInstalled(HomeActivity.class.getName()));

        // Clearing the map here means the key found after idling was added by work posted to the
        // main looper, not left over from init.
        ActionRegistry.instance.listeners.clear();
        // Runs every main-looper task due within 15 seconds of simulated time, so the delayed
        // registration must fall inside that window.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(ActionRegistry.instance.listeners.containsKey(ChannelManager.channelKey));
    }

    @Test
    public void notificationClickStopsAtTheHiddenLauncherIntentAndOtherwiseStartsTheAppsOwnActivity() {
        ChannelManager.instance.launchNotificationActivity(app, "icon", "message");
        // Nothing resolves the launch yet, so no activity is started and getNextStartedActivity
        // returns null.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Below the hidden action and category: the app's own activity that answers them is started
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app.getPackageName();
        info.activityInfo.name = SplashActivity.class.getName();
        // Only an activity in this app's own package is registered, so the component started next
        // must be the one resolved here.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("").addCategory(""), info);
        ChannelManager.instance.launchNotificationActivity(app, "icon", "message");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The launch comes from an Application context rather than an Activity, so Android
        // requires FLAG_ACTIVITY_NEW_TASK on the intent.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
