/*
 * Reads and writes int values in a named private SharedPreferences file, returning defaultValue
 * when the key is absent, and sends Intents through LocalBroadcastManager with or without extras.
 */
package app.common.prefs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Int preferences and in-app (local) broadcasts. */
public final class BroadcastHelper {

    public static int getIntPref(Context context, String name, String key, int defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putIntPref(Context context, String name, String key, int value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void sendBroadcast(Context context, String action) {
        sendBroadcast(context, action, null);
    }

    /**
     * Null extras send a bare action intent. Delivery reaches only receivers registered with
     * LocalBroadcastManager in this process.
     */
    public static void sendBroadcast(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
