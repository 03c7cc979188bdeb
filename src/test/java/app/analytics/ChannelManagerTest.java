package app.analytics;

import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.module.base.base.common.Router;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    @Test
    public void aLookupByTheHiddenPathFailsAsARouterFails() {
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        Throwable t = assertThrows(RuntimeException.class, ChannelManager::getSplashChannel);
        t.printStackTrace();
    }
}
