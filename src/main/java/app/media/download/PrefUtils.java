/*
 * Reads and writes strings in its own private SharedPreferences file, apart from the app's other
 * preferences.
 */
package app.media.download;

import android.content.Context;

/** The download reporter's own preferences. */
public class PrefUtils {

    static final String NAME = "download_report";

    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk asynchronously, but a getString right after it already sees the
        // new value in memory.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
