/*
 * Static helpers that sort values by their boxed type with plain instanceof tests, so each test
 * returns false for null. copyAll walks every key of the received Bundle and hands the key, its
 * value and both Bundles to ActionKeys.copyEntry, which decides how the entry is written to
 * output.
 */
package app.cache.storage2;

import android.os.Bundle;

import java.util.ArrayList;

import core.bundles.ActionKeys;
import app.autostart.StringHelper;

public class BundleUtils {
    static {
        StringHelper.decodeString("Lx8=");
        StringHelper.decodeString("Lxc=");
        StringHelper.decodeString("LxE=");
        StringHelper.decodeString("LwA=");
        StringHelper.decodeString("LwAE");
    }

    public static boolean isBoolean(final Object object) {
        return object instanceof Boolean;
    }

    /**
     * Only boxed Integer and Long pass; Short or Byte values return false.
     */
    public static boolean isIntegerOrLong(final Object object) {
        return (object instanceof Integer) || (object instanceof Long);
    }

    public static boolean isDoubleOrFloat(final Object object) {
        return (object instanceof Double) || (object instanceof Float);
    }

    public static boolean isString(final Object object) {
        return object instanceof String;
    }

    public static boolean isArrayList(final Object object) {
        return object instanceof ArrayList;
    }

    public static void onEvent(int traceId, String eventAttrs) {

    }

    public static void copyAll(Bundle output, Bundle received) {
        for(String key : received.keySet()) {
            final Object object = received.get(key);
            ActionKeys.copyEntry(key, object, output, received);
        }
    }
}
