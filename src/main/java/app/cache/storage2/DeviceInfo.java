/*
 * Returns the current process name by delegating to AppInfo.getProcessName.
 */
package app.cache.storage2;

import app.device.AppInfo;

public class DeviceInfo {
    public static String getProcessName() {
        return AppInfo.getProcessName();
    }
}
