package org2.stats.messaging.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.util.UUID;

import app.autostart.StringHelper;
import app.stats.activity.EventLogger;

/** The stats session: an id that a long pause renews, and named session events logged under it. */
public final class SessionTracker {
    private static volatile String sessionId = UUID.randomUUID().toString();

    public static void init(Context context, Looper looper) {
        reset();
    }

    public static void reset() {
        sessionId = UUID.randomUUID().toString();
    }

    public static void sendEvent(String name) {
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""), name);
        bundle.putString(StringHelper.decodeString(""), sessionId);
        EventLogger.logBundleEvent(12, bundle);
    }
}
