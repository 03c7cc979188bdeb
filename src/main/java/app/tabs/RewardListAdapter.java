package app.tabs;

import app.core.main.storage.StorageHelper;

import runtime.core.internal.ConstructorMarker;

public final class RewardListAdapter {

    public static final ActionKeys INSTANCE = new ActionKeys(null);

    public static final class ActionKeys {
        public ActionKeys() {
        }

        public ActionKeys(ConstructorMarker constructorMarker) {
            this();
        }

        public final void setEnabled(boolean enabled) {
            StorageHelper.INSTANCE.putBoolean(app.autostart.StringHelper.decodeString(""), enabled);
        }
    }
}
