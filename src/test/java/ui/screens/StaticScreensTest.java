/*
 * Walks every activity declared for the app's package and launches each whose class name starts
 * with ui.screens.StaticScreen. It checks that each one's content view holds exactly one
 * FrameLayout. The final count of 34 catches screens added to or dropped from the manifest.
 */
package ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {

    @Test
    public void everyStaticScreenInTheManifestShowsItsLayout() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo("com.weldeza.stepcount", PackageManager.GET_ACTIVITIES).activities;
        int screens = 0;
        for (ActivityInfo info : activities) {
            // Only the class name prefix decides which activities are tested.
            if (!info.name.startsWith("ui.screens.StaticScreen")) {
                continue;
            }
            // setup drives the activity through create, start and resume, so its layout is
            // inflated by the time the content view is read.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(info.name, 1, content.getChildCount());
            assertTrue(info.name, content.getChildAt(0) instanceof FrameLayout);
            screens++;
        }
        assertEquals(34, screens);
    }
}
