/*
 * Reports whether location is available: true when either the GPS or the network provider is
 * enabled, and false when neither is or the system returns no location service.
 */
package org2.common.framework.base.base.util.system;

import android.content.Context;
import android.location.LocationManager;

/** Whether the device's location service is on. */
public final class LocationUtils {
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
