package sdk.stats.messaging;

import app.autostart.StringHelper;
import app.device.AppInfo;

/** Switches of the stats service, on unless the server turned them off. */
public enum FeatureSwitch {
    ENABLE_ALEX;

    public boolean isEnable() {
        return AppInfo.getContext().getSharedPreferences(StringHelper.decodeString(""), 0).getBoolean(name(), true);
    }
}
