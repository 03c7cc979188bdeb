package app.coin.sign.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.main.storage.StorageHelper;
import app.coin.sign.util.StringDecoder;

public final class DimenIds {

    static {
        StringDecoder.decode("");
    }

    public static final Store instance = new Store();

    public static final String getDateKey() {
        return timeKey;
    }

    public static final String dateKey = StringDecoder.decode("");

    public static final String getTimeKey() {
        return dateKey;
    }

    public static final String timeKey = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String getPatternKey() {
        return patternKey;
    }

    public static final String patternKey = StringDecoder.decode("");

    public static final class Store {

        public final boolean isActive() {
            return StorageHelper.instance.getBoolean(StringDecoder.decode(""), false);
        }

        public final void setBoolean(boolean value) {
            StorageHelper.instance.setBoolean(StringDecoder.decode(""), value);
        }

        public final int getLimit() {
            return StorageHelper.instance.getInt(StringDecoder.decode(""), 50);
        }

        public final void setBoolean(int value) {
            setFlag(false);
            StorageHelper.instance.setInt(StringDecoder.decode(""), value);
        }

        public final float getFloatValue() {
            return StorageHelper.instance.getFloat(getPatternKey(), 0.0F);
        }

        public final void setBoolean(float value) {
            StorageHelper.instance.setFloat(getPatternKey(), value);
        }

        public final boolean isLoggingEnabled() {
            return StorageHelper.instance.getBoolean(StringDecoder.decode(""), false);
        }

        public final void enableNotifications() {
            StorageHelper.instance.setBoolean(StringDecoder.decode(""), true);
        }

        public final boolean hasPreference() {
            return StorageHelper.instance.contains(StringDecoder.decode(""));
        }

        public final void startTracking() {
            StorageHelper.instance.setBoolean(StringDecoder.decode(""), true);
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
            Date now = new Date();
            String date = format.format(now);
            StorageHelper.instance.setString(getDateKey(), date);
        }

        public final void stopTracking() {
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
            Date now = new Date();
            String date = format.format(now);
            StorageHelper.instance.setString(getTimeKey(), date);
            StorageHelper.instance.setBoolean(StringDecoder.decode(""), true);
        }

        public final boolean isTracking() {
            return StorageHelper.instance.getBoolean(StringDecoder.decode(""), false);
        }

        public final void enable() {
            StorageHelper.instance.setBoolean(StringDecoder.decode(""), true);
        }

        public final void setFlag(boolean value) {
            StorageHelper.instance.setBoolean(StringDecoder.decode(""), value);
        }

        // The stored flag only counts on the day that was saved; otherwise it is reset.
        public final boolean isExpired() {
            String stored = StorageHelper.instance.getString(getTimeKey(), "");
            String today = (new SimpleDateFormat(StringDecoder.decode(""),
                    Locale.US)).format(new Date());

            if (!today.equals(stored)) {
                StorageHelper.instance.setBoolean(StringDecoder.decode(""), false);
                return false;
            }
            return StorageHelper.instance.getBoolean(StringDecoder.decode(""), false);
        }
    }
}
