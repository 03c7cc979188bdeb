/*
 * Singleton whose init only checks that the Application is non-null and stores nothing. Callers of
 * isEnabled get false whether or not init ran.
 */
package app.core.bootstrap.analytics;

import android.app.Application;

import app.autostart.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ActionKeys {
    public static final ActionKeys INSTANCE = new ActionKeys();

    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, StringHelper.decodeString("EQMV"));
    }

    /** Всегда возвращает false. */
    public final boolean isEnabled() {
        return false;
    }
}
