package dalnotix.handler;

import android.content.Context;
import android.content.SharedPreferences;

import app.autostart.StringHelper;
import dalnotix.state.RecoveryState;

/** The crash handler's stored values: crash times and counts, the last seen app version. */
public final class PrefsHelper {
    /** Rapid crashes in a row from which the app counts as crashing in a loop. */
    public static final int RAPID_CRASH_LIMIT = 3;

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("crash_handler", Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    /** The key CrashHandler.recordCrashTime counts this process' rapid crashes under. */
    public static String crashCountKey() {
        return StringHelper.decodeString("") + RecoveryState.sessionKey();
    }

    /** Reports of caught errors are sent unless the app crashes in a loop. */
    public static boolean isEnabled(Context context) {
        return getInt(context, crashCountKey(), 0) < RAPID_CRASH_LIMIT;
    }

    /** Compares the app version with the one stored at the last start and stores the current one. */
    public static boolean hasVersionChanged(Context context, String description, int versionCode) {
        SharedPreferences prefs = prefs(context);
        boolean changed = prefs.getInt("version_code", -1) != versionCode
                || !description.equals(prefs.getString("version", null));
        if (changed) {
            prefs.edit().putInt("version_code", versionCode).putString("version", description).commit();
        }
        return changed;
    }

    public static void putVersionChangeTime(Context context, long time) {
        putLong(context, "version_change_time", time);
    }
}
