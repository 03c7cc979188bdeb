package org2.stats.messaging.activity;

import app.stats.activity.ConfigValues;

/** Server-set switches of the stats service (a value of 1 turns one on). */
public final class FeatureFlags {

    public static boolean isEnabled(String name) {
        return ConfigValues.getLong(name) == 1;
    }
}
