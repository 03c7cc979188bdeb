package app.cache.storage2;

import app.adid.client.ProcessNameHelper;

public class DeviceInfo {
    public static String getProcessName() {
        return ProcessNameHelper.getProcessName();
    }
}
