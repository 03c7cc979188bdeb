/*
 * Creates one EventClient on first use and sends numbered events through it, each built from a
 * bundle of caller values and sent only if a gate passes. Every logging method keeps the same
 * order: check the gate, fill a new or given bundle, take a request from the shared client with
 * build(), reset it, then log it under a fixed event id. The two debug methods need the
 * debug-logger config value to equal 1 and the context to be in the sample bucket. The detailed
 * and text methods each use their own rollout check. ActivityTracker sends its events through this
 * same shared client.
 */
package app.stats.activity;

import android.content.Context;
import android.os.Bundle;

import app.device.AppInfo;
import app.stats.activity.ConfigKeys;
import app.stats.activity.ConfigValues;
import app.stats.activity.EventClientFactory;
import app.cache.storage2.FeatureGate;
import app.stats.activity.tracking.event.request.EventClient;
import app.stats.activity.tracking.event.request.EventRequest;
import app.autostart.StringHelper;

public class EventLogger {
    /**
     * This is null until the first call to getSharedRequest, so callers go through that method
     * rather than reading the field.
     */
    public static EventClient sharedRequest = null;

    /**
     * The second null check, inside the class lock, stops two threads that both saw null from each
     * creating a client. Once the field is set, later calls skip the lock.
     */
    public static EventClient getSharedRequest() {
        if (sharedRequest == null) {
            synchronized (EventLogger.class) {
                if (sharedRequest == null) {
                    sharedRequest = EventClientFactory.create(StringHelper.decodeString(""));
                }
            }
        }
        return sharedRequest;
    }

    public static void logEvent(int i) {
        // The conditions are checked left to right, so the sample-bucket check runs only when the
        // config value is exactly 1. Any other value, 0 included, sends nothing.
        if (ConfigValues.getLong(ConfigKeys.ENABLE_DEBUG_LOGGER) == 1 && FeatureGate.isSampleBucket(AppInfo.getContext())) {
            Bundle colonBundle = new Bundle();
            colonBundle.putInt(StringHelper.decodeString(""), i);
            EventRequest build = getSharedRequest().build();
            build.reset();
            build.logEvent(67253109, colonBundle);
        }
    }

    /**
     * A null bundle is replaced by a new one. A non-null bundle is changed in place, so the
     * caller's bundle keeps the added int afterwards. It uses the same event id, 67253109, as
     * logEvent, so the two differ only in the extra values carried.
     */
    public static void logBundleEvent(int i, Bundle bundle) {
        if (ConfigValues.getLong(ConfigKeys.ENABLE_DEBUG_LOGGER) == 1 && FeatureGate.isSampleBucket(AppInfo.getContext())) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putInt(StringHelper.decodeString(""), i);
            EventRequest build = getSharedRequest().build();
            build.reset();
            build.logEvent(67253109, bundle);
        }
    }

    /**
     * Puts its 19 arguments into the bundle in parameter order: two strings, two ints, four longs,
     * two strings, six longs, then three strings. It logs them as event 84017781 only when the
     * rollout check passes for the app context.
     */
    public static void logDetailedEvent(String str, String str2, int i, int i2, long j, long j2, long j3, long j4, String str3, String str4, long j5, long j6, long j7, long j8, long j9, long j10, String str5, String str6, String str7) {
        Context context = AppInfo.getContext();
        if (FeatureGate.isRolloutEnabled(context)) {
            Bundle colonBundle = new Bundle();
            colonBundle.putString(StringHelper.decodeString(""), str);
            colonBundle.putString(StringHelper.decodeString(""), str2);
            colonBundle.putInt(StringHelper.decodeString(""), i);
            colonBundle.putInt(StringHelper.decodeString(""), i2);
            colonBundle.putLong(StringHelper.decodeString(""), j);
            colonBundle.putLong(StringHelper.decodeString(""), j2);
            colonBundle.putLong(StringHelper.decodeString(""), j3);
            colonBundle.putLong(StringHelper.decodeString(""), j4);
            colonBundle.putString(StringHelper.decodeString(""), str3);
            colonBundle.putString(StringHelper.decodeString(""), str4);
            colonBundle.putLong(StringHelper.decodeString(""), j5);
            colonBundle.putLong(StringHelper.decodeString(""), j6);
            colonBundle.putLong(StringHelper.decodeString(""), j7);
            colonBundle.putLong(StringHelper.decodeString(""), j8);
            colonBundle.putLong(StringHelper.decodeString(""), j9);
            colonBundle.putLong(StringHelper.decodeString(""), j10);
            colonBundle.putString(StringHelper.decodeString(""), str5);
            colonBundle.putString(StringHelper.decodeString(""), str6);
            colonBundle.putString(StringHelper.decodeString(""), str7);
            // As in every method here, the request is reset before the event is logged.
            EventRequest build = getSharedRequest().build();
            build.reset();
            build.logEvent(84017781, colonBundle);
        }
    }

    /**
     * Sends five strings as event 67276405. The gate is isRolloutAlt, not the check that
     * logDetailedEvent uses, so either event can be sent without the other.
     */
    public static void logTextEvent(String str, String str2, String str3, String str4, String str5) {
        Context context = AppInfo.getContext();
        if (FeatureGate.isRolloutAlt(context)) {
            Bundle colonBundle = new Bundle();
            colonBundle.putString(StringHelper.decodeString(""), str);
            colonBundle.putString(StringHelper.decodeString(""), str2);
            colonBundle.putString(StringHelper.decodeString(""), str3);
            colonBundle.putString(StringHelper.decodeString(""), str4);
            colonBundle.putString(StringHelper.decodeString(""), str5);
            EventRequest build = getSharedRequest().build();
            build.reset();
            build.logEvent(67276405, colonBundle);
        }
    }
}
