package app.device.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's Handler, shared by the callers that post work to the UI thread.
 */
public final class MainThread2 {
    public static final MainThread2 INSTANCE = new MainThread2();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Handler getMainHandler() {
        return mainHandler;
    }
}
