package app.core.bootstrap.analytics;

import android.app.Application;

import app.autostart.StringHelper;

import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;

public final class ActionKeys {
    public static final ActionKeys INSTANCE = new ActionKeys();

    public final void init(Application application) {
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(application, StringHelper.decodeString("EQMV"));
    }

    /** Всегда возвращает false. */
    public final boolean isEnabled() {
        return false;
    }
}
