/*
 * Exposes one shared ActionKeys object whose setEnabled stores a boolean through
 * StorageHelper.instance under a key from StringHelper.decodeString.
 */
package app.tabs;

import app.core.main.storage.StorageHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardListAdapter {

    public static final ActionKeys INSTANCE = new ActionKeys(null);

    public static final class ActionKeys {
        public ActionKeys() {
        }

        /**
         * The marker argument is ignored; this overload only delegates to the no-argument
         * constructor, which lets INSTANCE be built with null.
         */
        public ActionKeys(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void setEnabled(boolean enabled) {
            StorageHelper.instance.putBoolean(app.autostart.StringHelper.decodeString(""), enabled);
        }
    }
}
