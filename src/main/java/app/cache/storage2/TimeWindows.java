/*
 * Compares millisecond durations against fixed windows of one, five and thirty minutes. The
 * thirty-minute check measures time since the app's first install.
 */
package app.cache.storage2;

import android.content.Context;

public class TimeWindows {

    public static boolean isWithinOneMinute(long ms) {
        return ms < 60 * 1000;
    }

    public static boolean isWithinFiveMinutes(long ms) {
        return ms < 5 * 60 * 1000;
    }


    public static boolean isRecentlyInstalled(Context context) {
        long installTime = PackageUtils.getFirstInstallTime(context);
        return (System.currentTimeMillis() - installTime) < 30 * 60 * 1000;
    }
}
