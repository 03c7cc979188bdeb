/*
 * Copies one value into a Bundle under its key, picking the typed put method by the value's
 * runtime class.
 */
package core.bundles;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class ActionKeys {

    /** Copies one value of {@code in} into {@code out} under the same key, keeping its type. */
    public static void copyEntry(String key, Object value, Bundle out, Bundle in) {
        // Order matters: Bundle is tested before Parcelable because a Bundle is Parcelable, and
        // Parcelable comes before Serializable so a value that is both keeps its Parcelable form.
        if (value instanceof String) {
            out.putString(key, (String) value);
        } else if (value instanceof Integer) {
            out.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            out.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            out.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            out.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            out.putFloat(key, (Float) value);
        } else if (value instanceof Bundle) {
            out.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            out.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            // Values matching none of these types, null included, are skipped and no key is
            // written; an int[] still lands here as Serializable.
            out.putSerializable(key, (Serializable) value);
        }
    }
}
