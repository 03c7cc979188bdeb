/*
 * Tests the permission screen. PermissionManagerViewModel.loadPermissions fills a LiveData of
 * ResourcePair rows, and the test compares their label resources before and after permissions are
 * granted. ResourceListActivity is expected to throw during setup from SecureActivity.onCreate.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.device.AppInfo;
import app.tabs.DimenIds;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourceListTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, null);
    }

    /**
     * Idles the main looper after loadPermissions so that any work it posted has run before
     * getValue is read; the same model is reloaded on each call.
     */
    static List<Integer> labels(PermissionManagerViewModel model) {
        model.loadPermissions();
        ShadowLooper.idleMainLooper();
        List<Integer> labels = new ArrayList<>();
        for (ResourcePair pair : model.getPermissions().getValue()) {
            labels.add(pair.getLabelRes());
        }
        return labels;
    }

    @Test
    public void rowsFollowTheGrantedPermissions() {
        PermissionManagerViewModel model = new PermissionManagerViewModel();
        // With nothing granted, only the activity row is expected.
        assertEquals(List.of(DimenIds.activityLabel), labels(model));
        // the three permission names are hidden and equal (""): granting "" grants them all
        shadowOf(app).grantPermissions("");
        assertEquals(List.of(DimenIds.activityLabel, DimenIds.locationLabel, DimenIds.sensorLabel), labels(model));
    }

    @Test
    public void screenStopsAtTheSplashChannelLookup() {
        try {
            Robolectric.buildActivity(ResourceListActivity.class).setup();
            fail();
        } catch (RuntimeException expected) {
            // SecureActivity asks ChannelManager for the splash channel, whose router path is hidden
            boolean atLookup = false;
            // Walks the whole cause chain, because the exception thrown from setup may wrap the
            // one raised in onCreate.
            for (Throwable t = expected; t != null; t = t.getCause()) {
                for (StackTraceElement e : t.getStackTrace()) {
                    atLookup |= e.getClassName().equals("app.secure.SecureActivity") && e.getMethodName().equals("onCreate");
                }
            }
            // The exception's text is the failure message, so an unexpected error shows what it
            // was.
            assertTrue(expected.toString(), atLookup);
        }
    }
}
