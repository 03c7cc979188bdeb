/*
 * Stand-in for the vendor base SDK's init (no registry serves it): it takes the application the
 * app hands it, with its version code, channel, debug flag, package, app-name and icon resources,
 * and keeps none of them, as nothing here reads them back.
 */
package sdk.device.base;

import android.app.Application;

public final class DeviceInfo {

    public static void init(Application app, int versionCode, String channelName, boolean debug,
            String pkg, int appNameResId, int iconResId) {
    }
}
