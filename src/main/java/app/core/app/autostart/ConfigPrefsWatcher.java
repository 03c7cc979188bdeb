package app.core.app.autostart;

import android.app.Application;

/**
 * The app-wide watcher App registers at start. Nothing in the code reads what it watches, so it
 * registers nothing yet.
 */
public final class ConfigPrefsWatcher {
    public static final ConfigPrefsWatcher Companion = new ConfigPrefsWatcher();

    public final void register(Application application) {
    }
}
