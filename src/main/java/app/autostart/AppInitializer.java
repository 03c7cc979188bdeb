package app.autostart;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

import app.analytics.ChannelManager;
import app.device.AppInfo;
import app.adid.client.SignatureBuilder;
import sdk.weather.city.manager.internal.setup.CityManager;

import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;

public final class AppInitializer {
    
    public static final AppInitializer instance = new AppInitializer();
    
    public final void initMap(Application application) {
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(application, StringHelper.decodeString(""));
        SDKInitializer.initialize(AppInfo.getApplication());
        SignatureBuilder.setKeys(new String[]{StringHelper.decodeString("")});
        CityManager.init(AppInfo.getApplication(), StringHelper.decodeString(""));
    }
    
    public final void initMakeMoney(Application application) {
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(application, StringHelper.decodeString(""));
        ChannelManager.getMineChannel().refresh();
        ChannelManager.getMineChannel().observe(application, AppInitializer$1.INSTANCE);
    }
}
