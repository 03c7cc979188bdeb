package app.permission.device;

import app.autostart.StringHelper;
import app.common.prefs.BroadcastHelper;
import app.core.main.storage.StorageHelper;
import app.device.AppInfo;

/** Stored settings: string prefs, the user-tag broadcast action and the last tag code stored. */
public final class ConfigStore {
    public static String storeName = StringHelper.decodeString("");

    public static String getStringPref(String key, String defaultValue) {
        return StorageHelper.instance.getString(key, defaultValue);
    }

    public static int getStatusCode() {
        return BroadcastHelper.getIntPref(AppInfo.getContext(), StringHelper.decodeString(""), StringHelper.decodeString(""), 0);
    }
}
