package app.weather.sdk.content.core.common;

import android.util.Log;

/** Load-time statistics of the weather pages; no statistics server is known, so they go to the log. */
public final class CouponRef {
    public static boolean pendingSuccessEnsure;
    public static boolean pendingFailureEnsure;
    public static long requestId;
    public static long startTime;

    public static void report(String id, String ok, String msg, long ms) {
        Log.d("WeatherLoad", id + " ok=" + ok + " " + msg + " " + ms + "ms");
    }

    public static void report(String id, long ms) {
        Log.d("WeatherLoad", id + " " + ms + "ms");
    }
}
