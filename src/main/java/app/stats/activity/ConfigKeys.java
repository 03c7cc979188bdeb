package app.stats.activity;

import app.autostart.StringHelper;

/** Keys of the stats configuration values. */
public final class ConfigKeys {
    public static final String ENABLE_DEBUG_LOGGER = StringHelper.decodeString("");
}
