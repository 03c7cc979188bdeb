package app.permission.device;

import app.core.main.storage.StorageHelper;

public final class ConfigStore {

    public static String getStringPref(String key, String defaultValue) {
        return StorageHelper.instance.getString(key, defaultValue);
    }
}
