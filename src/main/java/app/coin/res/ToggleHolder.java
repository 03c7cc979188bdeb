/*
 * Exposes a single ToggleActions object that reads and writes boolean flags in shared storage
 * under decoded keys. markOn and markOff write true and false. isEnabled and isActive read with a
 * default of false.
 */
package app.coin.res;

import app.core.main.storage.StorageHelper;
import app.autostart.StringHelper;

public final class ToggleHolder {

    public static final ToggleActions instance = new ToggleActions();


    public static final class ToggleActions {

        public final void markOn() {
            StorageHelper.instance.putBoolean(StringHelper.decodeString(""), true);
        }

        public final boolean isEnabled() {
            return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
        }

        public final boolean isActive() {
            return StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
        }

        public final void markOff() {
            StorageHelper.instance.putBoolean(StringHelper.decodeString(""), false);
        }
    }
}
