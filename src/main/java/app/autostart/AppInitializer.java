/*
 * Singleton holding two startup routines that take the Application. initMap initializes the Baidu
 * map SDK, sets signature keys and initializes CityManager, using AppInfo's application rather
 * than the argument, which is only null-checked. initMakeMoney refreshes the mine channel and then
 * subscribes AppInitializer$1 to it, with the application as owner.
 */
package app.autostart;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

import app.analytics.ChannelManager;
import app.device.AppInfo;
import app.adid.client.SignatureBuilder;
import app.weather.sdk.core.impl.data.CityManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppInitializer {
    
    public static final AppInitializer instance = new AppInitializer();
    
    public final void initMap(Application application) {
        // Throws NullPointerException when application is null; the parameter name in the message
        // comes from StringHelper.
        Intrinsics.checkNotNullParameter(application, StringHelper.decodeString(""));
        SDKInitializer.initialize(AppInfo.getApplication());
        SignatureBuilder.setKeys(new String[]{StringHelper.decodeString("")});
        CityManager.init(AppInfo.getApplication(), StringHelper.decodeString(""));
    }
    
    public final void initMakeMoney(Application application) {
        Intrinsics.checkNotNullParameter(application, StringHelper.decodeString(""));
        ChannelManager.getMineChannel().refresh();
        ChannelManager.getMineChannel().observe(application, AppInitializer$1.INSTANCE);
    }
}
