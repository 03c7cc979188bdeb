/*
 * Stores numeric and boolean flags in the SharedPrefs files under keys built by
 * StringHelper.decodeString. The boolean flag is cached in the static fields enabled and loaded.
 * The first getBoolFlag reads storage once and later calls return the cached value. setBoolFlag
 * updates the cache in every mode but writes storage only in test mode.
 */
package app.cache.storage2;

import app.device.AppInfo;
import app.autostart.StringHelper;

public class PrefFlags {

    public static boolean enabled = true;
    public static boolean loaded;

    public static long getLongFlag() {
        return SharedPrefs.getLong(StringHelper.decodeString(""), 0L);
    }

    public static int getIntFlag() {
        return SharedPrefs.getInt(StringHelper.decodeString(""), 0);
    }

    public static void setIntFlag(int value) {
        SharedPrefs.setIntAlt(StringHelper.decodeString(""), value);
    }
    public static void setLongFlag(long value) {
        SharedPrefs.setLongAlt(StringHelper.decodeString(""), value);
    }

    public static synchronized void setBoolFlag(boolean value) {
        if(AppInfo.isTestMode()) {
            SharedPrefs.setBoolean(StringHelper.decodeString(""), value);
        }
        enabled = value;
        loaded = true;
    }

    public static synchronized boolean getBoolFlag() {
        if(!loaded) {
            // Defaults to true when nothing is stored.
            enabled = SharedPrefs.getBooleanAlt(StringHelper.decodeString(""), true);
            loaded = true;
        }
        return enabled;
    }

    public static long getLongFlagAlt() {
        return SharedPrefs.getLong(StringHelper.decodeString(""), 0L);
    }

    public static void setLongFlagAlt(long value) {
        SharedPrefs.setLongAlt(StringHelper.decodeString(""), value);
    }
}
