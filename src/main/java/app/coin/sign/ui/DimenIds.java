/*
 * Groups persisted settings behind one shared Store instance. Each setting is read and written
 * through StorageHelper under a key from StringHelper.decodeString. The settings are several
 * booleans, an int limit that defaults to 50, and a float stored under patternKey. startTracking
 * and stopTracking stamp the current time, formatted with a US-locale SimpleDateFormat, into the
 * getDateKey and getTimeKey entries. isExpired reads the getTimeKey entry back, so its result
 * depends on stopTracking having written it.
 */
package app.coin.sign.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.main.storage.StorageHelper;
import app.autostart.StringHelper;

public final class DimenIds {

    static {
        StringHelper.decodeString("");
    }

    public static final Store instance = new Store();

    public static final String getDateKey() {
        return timeKey;
    }

    public static final String dateKey = StringHelper.decodeString("");

    public static final String getTimeKey() {
        return dateKey;
    }

    public static final String timeKey = StringHelper.decodeString("");

    static {
        StringHelper.decodeString("");
    }

    public static final String getPatternKey() {
        return patternKey;
    }

    public static final String patternKey = StringHelper.decodeString("");

    /**
     * Has no fields of its own, so every Store call goes straight to StorageHelper and all callers
     * share the same stored values.
     */
    public static final class Store {

        public final boolean isActive() {
            return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
        }

        public final void setBoolean(boolean value) {
            StorageHelper.instance.putBoolean(StringHelper.decodeString(""), value);
        }

        public final int getLimit() {
            // Returns 50 when nothing has been stored yet.
            return StorageHelper.instance.getInt(StringHelper.decodeString(""), 50);
        }

        /**
         * Writes false through setFlag before storing the int, so saving a new limit always clears
         * that flag as well.
         */
        public final void setBoolean(int value) {
            setFlag(false);
            StorageHelper.instance.putInt(StringHelper.decodeString(""), value);
        }

        public final float getFloatValue() {
            // Uses patternKey as its key and returns 0.0 when nothing is stored; the float
            // overload of setBoolean writes the same key.
            return StorageHelper.instance.getFloat(getPatternKey(), 0.0F);
        }

        public final void setBoolean(float value) {
            StorageHelper.instance.putFloat(getPatternKey(), value);
        }

        public final boolean isLoggingEnabled() {
            return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
        }

        public final void enableNotifications() {
            StorageHelper.instance.putBoolean(StringHelper.decodeString(""), true);
        }

        public final boolean hasPreference() {
            return StorageHelper.instance.contains(StringHelper.decodeString(""));
        }

        /**
         * Sets its flag first, then stores the formatted current time under getDateKey; a fresh
         * formatter is built on every call.
         */
        public final void startTracking() {
            StorageHelper.instance.putBoolean(StringHelper.decodeString(""), true);
            SimpleDateFormat format = new SimpleDateFormat(StringHelper.decodeString(""), Locale.US);
            Date now = new Date();
            String date = format.format(now);
            StorageHelper.instance.putString(getDateKey(), date);
        }

        /**
         * Stores the formatted time under getTimeKey before setting its flag, the same entry that
         * isExpired later compares against.
         */
        public final void stopTracking() {
            SimpleDateFormat format = new SimpleDateFormat(StringHelper.decodeString(""), Locale.US);
            Date now = new Date();
            String date = format.format(now);
            StorageHelper.instance.putString(getTimeKey(), date);
            StorageHelper.instance.putBoolean(StringHelper.decodeString(""), true);
        }

        public final boolean isTracking() {
            return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
        }

        public final void enable() {
            StorageHelper.instance.putBoolean(StringHelper.decodeString(""), true);
        }

        public final void setFlag(boolean value) {
            StorageHelper.instance.putBoolean(StringHelper.decodeString(""), value);
        }

        // The stored flag only counts on the day that was saved; otherwise it is reset.
        public final boolean isExpired() {
            // A missing entry reads as the empty string, so the comparison below falls into the
            // reset branch unless the formatted current time also equals it.
            String stored = StorageHelper.instance.getString(getTimeKey(), "");
            String today = (new SimpleDateFormat(StringHelper.decodeString(""),
                    Locale.US)).format(new Date());

            if (!today.equals(stored)) {
                // The reset is written to storage, not only returned, so the flag stays false
                // after this call even if the caller ignores the result.
                StorageHelper.instance.putBoolean(StringHelper.decodeString(""), false);
                return false;
            }
            return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
        }
    }
}
