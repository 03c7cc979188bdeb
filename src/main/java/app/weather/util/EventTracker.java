package app.weather.util;

import android.util.Log;

/** Usage events of the weather screens; no event server is known, so they go to the log. */
public final class EventTracker {
    public static void trackPage(String page) {
        Log.d("WeatherEvent", "page " + page);
    }

    public static void trackButton(String button) {
        Log.d("WeatherEvent", "button " + button);
    }

    public static void trackClick(String page, String target, Object a, Object b, Object c) {
        Log.d("WeatherEvent", "click " + page + "/" + target);
    }
}
