/*
 * Stores server-assigned user tags in SharedPreferences and forwards tag events to AppInfo's event
 * dispatch.
 */
package ids.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;

import app.autostart.StringHelper;
import app.device.AppInfo;

/** Keeps the user tags the server assigned and sends the user-tag events to the app's event log. */
public final class IdReporter {
    public static final int USER_TAG_EVENT = 84037493;

    public static void report(Map<?, ?> tags) {
        SharedPreferences.Editor editor = AppInfo.getContext()
                .getSharedPreferences(StringHelper.decodeString(""), Context.MODE_PRIVATE).edit().clear();
        for (Map.Entry<?, ?> entry : tags.entrySet()) {
            // Keys and values are stored as text through String.valueOf, so a null is stored as
            // "null".
            editor.putString(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        // apply() writes to disk in the background, while the in-memory values change at once.
        editor.apply();
    }

    public static void send(int eventId, Bundle bundle, boolean immediate) {
        AppInfo.dispatchEvent(StringHelper.decodeString(""), eventId, bundle);
    }

    public static final class BundleSender {
        public static void sendBundle(Bundle bundle) {
            send(USER_TAG_EVENT, bundle, false);
        }
    }
}
