package app.patch.service;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.analytics.EventReporter;
import app.autostart.StringHelper;
import app.device.AppInfo;

/**
 * Utility for reporting patch status via AppInfo event system.
 * Adds the stored instance id and patch id to each report.
 */
@SuppressLint("LongLogTag")
public final class ConfigCache {

    public static String INSTANCE = "";
    public static String patchId = "";


    /** Set analytics identifiers (patch version and instance id). */
    public static void setIds(String pv, String iid) {
        if (pv != null) ConfigCache.patchId = pv;
        if (iid != null) INSTANCE = iid;
    }

    /** Report with IDs, dimensions, and result string. */
    public static void report(String id, String dp1, String res) {
        Bundle params = new Bundle();
        params.putString(StringHelper.decodeString(""), id);
        if (dp1 != null) params.putString(StringHelper.decodeString(""), dp1);
        if (res != null) params.putString(StringHelper.decodeString(""), res);
        params.putString(StringHelper.decodeString(""), INSTANCE);
        params.putString(StringHelper.decodeString(""), patchId);
        AppInfo.dispatchEvent(StringHelper.decodeString(""), 84030837, params);
    }

    /** Report without a result string. */
    public static void report(String id, String dp1) {
        report(id, dp1, null);
    }

    /** Report through the reporter, ignoring an IllegalStateException. */
    public static void reportQuietly(String eventName, String result) {
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""), eventName);
        if (result != null) bundle.putString(StringHelper.decodeString(""), result);
        try {
            EventReporter.send(67240821, bundle);
        } catch (IllegalStateException ignored) {
        }
    }
}
