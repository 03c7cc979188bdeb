/*
 * Delivers each posted event to all registered listeners on the main thread. A post from another
 * thread is re-posted through a main-looper Handler, while a post made on the main thread
 * dispatches at once, in registration order.
 */
package app.weather.sdk.content.core.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The weather module's string-keyed event bus; events reach listeners on the main thread. */
public final class BroadcastHelper {
    private static final BroadcastHelper DEFAULT = new BroadcastHelper();

    private final List<BroadcastListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static BroadcastHelper getDefault() {
        return DEFAULT;
    }

    public void register(BroadcastListener listener) {
        // Registering the same listener again keeps one entry, so it gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(BroadcastListener listener) {
        listeners.remove(listener);
    }

    public void post(String event, Object data) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> post(event, data));
            return;
        }
        // Iterates over a snapshot, so listeners added or removed during dispatch affect only
        // later events.
        for (BroadcastListener listener : new ArrayList<>(listeners)) {
            listener.onMessageEvent(event, data);
        }
    }
}
