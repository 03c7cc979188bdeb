package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.module.base.base.common.Router;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    @Test
    public void aLookupByTheHiddenPathFailsAsARouterFails() {
        Router.init(RuntimeEnvironment.getApplication());
        HandlerException e = assertThrows(HandlerException.class, ChannelManager::getSplashChannel);
        assertEquals("ARouter::Parameter is invalid!", e.getMessage());
    }

    @Test
    public void eachChannelImplementationHasItsGeneratedRouteEntry() throws Exception {
        Map<String, RouteMeta> providers = new HashMap<>();
        ((IProviderGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Providers$$app")
                .getDeclaredConstructor().newInstance()).loadInto(providers);

        assertEquals(ads.AdsChannelImpl.class, providers.get("com.weldeza.bridge.ads.IAdsChannel").getDestination());
    }
}
