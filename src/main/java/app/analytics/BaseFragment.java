/*
 * Singleton that hands an integer event type and a Bundle payload to AppInfo.dispatchEvent under a
 * decoded key. The payload must be non-null, or the Kotlin parameter check throws before anything
 * is dispatched.
 */
package app.analytics;

import android.os.Bundle;

import app.autostart.StringHelper;
import app.device.AppInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Передаёт события в репортёр, полученный по ключу.
 */
public final class BaseFragment {
    public static final BaseFragment INSTANCE = new BaseFragment();

    public final void log(int eventType, Bundle payload) {
        Intrinsics.checkNotNullParameter(payload, StringHelper.decodeString(""));
        AppInfo.dispatchEvent(StringHelper.decodeString(""), eventType, payload);
    }
}
