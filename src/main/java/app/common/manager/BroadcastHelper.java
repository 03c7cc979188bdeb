/*
 * Wraps single SharedPreferences reads and writes. Each call opens the named file in MODE_PRIVATE,
 * so only this app can read it, and works on one key. Getters return def when the key is absent.
 * Every writer uses apply(), which updates the in-memory copy at once and saves to disk in the
 * background, except putDefaultString.
 */
package app.common.manager;

import android.content.Context;

/** Reads and writes one value of a named SharedPreferences file. */
public final class BroadcastHelper {
    public static String getString(Context context, String file, String key, String def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Writes the value at once (commit), for values read again straight away. */
    public static void putDefaultString(Context context, String file, String key, String value) {
        // commit() blocks the calling thread until the disk write finishes.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String file, String key, boolean def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String file, String key, int value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
