/*
 * Opens the named SharedPreferences file in private mode, readable only by this app.
 */
package app.device.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
