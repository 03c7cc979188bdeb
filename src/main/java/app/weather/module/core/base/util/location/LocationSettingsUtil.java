package app.weather.module.core.base.util.location;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system's location settings; result code 4 comes back to the activity. */
public final class LocationSettingsUtil {
    public static void openLocationSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 4);
        } catch (Exception ignored) {
            // no settings screen on this device
        }
    }
}
