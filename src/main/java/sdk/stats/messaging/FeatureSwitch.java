package sdk.stats.messaging;

import android.content.Context;

import app.autostart.StringHelper;
import app.device.AppInfo;

/** Switches of the stats service, on unless the server turned them off. */
public enum FeatureSwitch {
    ENABLE_ALEX;

    public boolean isEnable() {
        return AppInfo.getContext().getSharedPreferences(StringHelper.decodeString(""), Context.MODE_PRIVATE).getBoolean(name(), true);
    }
}
