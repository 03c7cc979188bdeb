package app.crash2;

import app.base.AppInfo;

/**
 * What the app tells the crash handler about itself when it sets it up (its channel, optional
 * extras), and the build values a crash report carries.
 */
public abstract class CrashInfoCollector {

    public abstract String getChannel();

    public String getExtras() {
        return null;
    }

    public static String buildTypeFor(AppInfo appInfo) {
        return appInfo.getBuildType();
    }

    public static String extrasFor(AppInfo appInfo) {
        return appInfo.getCollector().getExtras();
    }
}
