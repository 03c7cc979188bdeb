package app.cache.prefs;

import android.app.Application;

import app.cache.storage2.DeviceInfo;

/**
 * Tells the app's own extra processes (package:name, e.g. Tinker's :patch) from the main one: the
 * start skips its init in them.
 */
public final class AppRuntime {
    public static final AppRuntime INSTANCE = new AppRuntime();
    private Application application;

    public final void init(Application application) {
        this.application = application;
    }

    public final boolean isForeground() {
        String name = DeviceInfo.getProcessName();
        return name != null && application != null && !name.equals(application.getPackageName());
    }
}
