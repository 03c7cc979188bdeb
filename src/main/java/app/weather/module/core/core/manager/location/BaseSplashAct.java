/*
 * Resolves the device location once per loadLocation call and keeps the latest result in a field
 * that any thread can read. It first checks for the location service and permission. It then
 * prefers a cached last-known fix, GPS before network, and otherwise requests one update from the
 * first enabled provider, with a 30 s timeout. Any fix is reverse-geocoded by apply on a
 * background Bolts task, which stores the result and posts it. getLocation returns the last stored
 * fix, or null before the first one.
 */
package app.weather.module.core.core.manager.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.device.AppInfo;
import app.weather.sdk.content.core.event.BroadcastHelper;
import bolts.Task;

/**
 * The device location for the weather module, over Android's LocationManager and Geocoder. A new
 * fix is looked up in the background and posts "MT_Located" on the weather event bus; no
 * permission, no provider or no fix within 30 s posts "MT_Location_Failed".
 */
public final class BaseSplashAct {
    private static final BaseSplashAct INSTANCE = new BaseSplashAct();
    /**
     * 30_000 ms is 30 s; after that the single-update request is removed and a failure is posted.
     */
    private static final long LOCATION_TIMEOUT_MILLIS = 30_000L;

    /**
     * Volatile because apply writes it on a background task while callers such as TaskRunner read
     * it from other threads.
     */
    private volatile LocationInfo location;

    public static BaseSplashAct getInstance() {
        return INSTANCE;
    }

    /** The last fix, or null before the first one. */
    public LocationInfo getLocation() {
        return location;
    }

    @SuppressLint("MissingPermission")
    public void loadLocation() {
        Context context = AppInfo.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough; failure is posted only when both are denied
        // or the location service is missing.
        if (manager == null || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            BroadcastHelper.getDefault().post("MT_Location_Failed", null);
            return;
        }
        // GPS is checked before network, so a cached GPS fix wins even when the network one is
        // newer.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                // Geocoder lookups can block on the network, so the address lookup runs off the
                // calling thread.
                Task.callInBackground(() -> {
                    apply(context, last);
                    return null;
                });
                return;
            }
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                // The timeout runs on the main looper, the same thread the listener is called on,
                // so clearing it and the delayed failure cannot run at the same time.
                Handler timeout = new Handler(Looper.getMainLooper());
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location fix) {
                        // Clears the pending timeout, so a fix that arrives in time does not also
                        // post a failure.
                        timeout.removeCallbacksAndMessages(null);
                        Task.callInBackground(() -> {
                            apply(context, fix);
                            return null;
                        });
                    }

                    @Override
                    public void onStatusChanged(String p, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String p) {
                    }

                    @Override
                    public void onProviderDisabled(String p) {
                    }
                };
                // Only the first enabled provider is asked and the method returns right after, so
                // network is not tried when GPS is enabled but gives no fix.
                manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
                // No fix in time (say, indoors with only GPS on): stop asking and report the failure
                timeout.postDelayed(() -> {
                    manager.removeUpdates(listener);
                    BroadcastHelper.getDefault().post("MT_Location_Failed", null);
                }, LOCATION_TIMEOUT_MILLIS);
                return;
            }
        }
        // Reached when no provider has a last fix and none is enabled.
        BroadcastHelper.getDefault().post("MT_Location_Failed", null);
    }

    /**
     * Builds a LocationInfo from the fix. If geocoding finds nothing or throws, only lng and lat
     * are set, the address fields stay null and countryCode stays "".
     */
    private void apply(Context context, Location fix) {
        LocationInfo info = new LocationInfo();
        info.lng = fix.getLongitude();
        info.lat = fix.getLatitude();
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(info.lat, info.lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);
                info.name = a.getFeatureName();
                info.province = a.getAdminArea();
                info.city = a.getLocality();
                info.district = a.getSubLocality();
                info.street = a.getThoroughfare();
                info.road = a.getSubThoroughfare();
            }
        } catch (Exception ignored) {
            // no address: the weather pages show the point's weather under the default title
        }
        // Stored before posting, so listeners reacting to MT_Located see the same value through
        // getLocation; the post itself hops to the main thread.
        location = info;
        BroadcastHelper.getDefault().post("MT_Located", info);
    }

    public static class LocationInfo {
        public double lng;
        public double lat;
        public String name;
        /** Numeric administrative (county) code, or empty. */
        public String countryCode = "";
        public String city;
        public String district;
        public String province;
        public String street;
        public String road;
    }
}
