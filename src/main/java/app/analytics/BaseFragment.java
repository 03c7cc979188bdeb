package app.analytics;

import android.os.Bundle;

import app.autostart.StringHelper;

import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;

/**
 * Передаёт события в репортёр, полученный по ключу.
 */
public final class BaseFragment {
    public static final BaseFragment INSTANCE = new BaseFragment();

    public static final u79du79du797u7a5.u7a5u79fu795u78fu7b1u78d.u799u7b1u791u78du78fu7a5u78fu791.u79fu79fu7a5.u78au7b1u78fu797u795u78au79du797.u7a5u79fu795u78fu7b1u78d.u799u7b1u791u78du78fu7a5u78fu791 actionKeys = u79du79du797u7a5.u7a5u79fu795u78fu7b1u78d.u799u7b1u791u78du78fu7a5u78fu791.u799u7b1u791u78du78fu7a5u78fu791.ޙޱޑލޏޥޏޑ(StringHelper.decodeString(""));

    public final void log(int eventType, Bundle payload) {
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(payload, StringHelper.decodeString(""));
        actionKeys.ޙޱޑލޏޥޏޑ(eventType, payload);
    }
}
