package platform.data.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Lookups in the preferences that record the download tasks' files. */
public class BroadcastHelper {

    /** The keys of preferences file {@code name} that start with {@code prefix}. */
    public static List<String> queryPages(Context context, String name, String prefix) {
        List<String> pages = new ArrayList<>();
        for (String key : context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().keySet()) {
            if (key.startsWith(prefix)) {
                pages.add(key);
            }
        }
        return pages;
    }

    /** The long stored under {@code field} in preferences file {@code name}. */
    public static long getPageId(Context context, String name, String field, long def) {
        try {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(field, def);
        } catch (ClassCastException e) {
            return def;
        }
    }
}
