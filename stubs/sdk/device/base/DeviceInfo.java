package sdk.device.base;

import android.app.Application;

/**
 * Stand-in for the vendor base SDK's init (no registry serves it): it keeps the values the app
 * hands it (version code, channel, debug flag, package, app-name and icon resources).
 */
public final class DeviceInfo {
    private static Application application;
    private static String channel;
    private static String packageName;
    private static int appNameRes;

    public static void init(Application app, int versionCode, String channelName, boolean debug,
            String pkg, int appNameResId, int iconResId) {
        application = app;
        channel = channelName;
        packageName = pkg;
        appNameRes = appNameResId;
    }

    public static String getAppName() {
        return application.getString(appNameRes);
    }
}
