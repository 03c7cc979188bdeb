package app.usertag.work;

import app.device.AppInfo;
import app.permission.device.DeviceInfoProvider;

/** The user-tag store: where the device facts for a tag request come from. */
public final class UserTagManager {
    private static final UserTagManager STORE = new UserTagManager();

    public static UserTagManager store() {
        return STORE;
    }

    public DeviceInfoProvider getDeviceInfo() {
        if (DeviceInfoProvider.INSTANCE.getContext() == null) {
            DeviceInfoProvider.INSTANCE.setContext(AppInfo.getContext());
        }
        return DeviceInfoProvider.INSTANCE;
    }
}
