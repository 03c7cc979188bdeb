/*
 * Holds one Context in a static field shared across the process; getContext returns whatever
 * setContext last stored, and null until it is first set.
 */
package app.core.main.common.util.context;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public static Context context;

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context newContext) {
        context = newContext;
    }
}
