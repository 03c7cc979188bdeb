package app.core.boot.base;

import android.app.Application;

import app.autostart.AppInitializer;
import app.init.CrashReporter;

/** The SDKs that start only after privacy consent: the map and weather SDKs, the crash reporter. */
public final class Boot {
    public static final Boot INSTANCE = new Boot();

    public final void init(Application application) {
        AppInitializer.instance.initMap(application);
        CrashReporter.instance.initCrashReport(application);
    }
}
