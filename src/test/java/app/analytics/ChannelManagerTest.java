/*
 * Checks that looking up the splash channel through ChannelManager fails with ARouter's
 * HandlerException and its exact message.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.module.base.base.common.Router;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    @Test
    public void aLookupByTheHiddenPathFailsAsARouterFails() {
        // The router is initialised first, so the lookup reaches ARouter and fails with ARouter's
        // invalid-parameter message.
        Router.init(RuntimeEnvironment.getApplication());
        HandlerException e = assertThrows(HandlerException.class, ChannelManager::getSplashChannel);
        assertEquals("ARouter::Parameter is invalid!", e.getMessage());
    }
}
