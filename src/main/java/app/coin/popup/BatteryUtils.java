/*
 * Reads the battery charge through the system BatteryManager service; a null context yields 0
 * without asking for the service.
 */
package app.coin.popup;

import android.content.Context;
import android.os.BatteryManager;

import app.autostart.StringHelper;

public class BatteryUtils {

    public static int getBatteryLevel(Context context) {
        if (context == null) return 0;
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(StringHelper.decodeString(""));
        // The capacity property is a whole percent.
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
