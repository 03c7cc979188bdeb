package app.stats.activity;

import android.content.Context;

import app.autostart.StringHelper;
import app.device.AppInfo;

/** The stats configuration values received from the server, kept in their own preferences file. */
public final class ConfigValues {

    public static long getLong(String key) {
        return AppInfo.getContext().getSharedPreferences(StringHelper.decodeString(""), Context.MODE_PRIVATE).getLong(key, 0L);
    }
}
