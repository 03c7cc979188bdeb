package app.main.base;

import android.content.Context;

import app.device.AppInfo;
import app.weather.module.core.base.ui.listener.AppEventListener;

/** The weather module's view of the application: its context and app-event listener. */
public final class WeatherApp {
    private static AppEventListener listener;

    public static Context getContext() {
        return AppInfo.getContext();
    }

    public static void setListener(AppEventListener appEventListener) {
        listener = appEventListener;
    }

    public static AppEventListener getListener() {
        return listener;
    }
}
