/*
 * Exposes static entry points that forward starting, initialization, reporting and ignore checks
 * to CrashCore unchanged. Initialization also sets up native ANR capture, but only on older API
 * levels.
 */
package app.crash2;

import android.app.Application;
import android.os.Build;

import app.cache2.CrashCore;
import org.hera.crash.ndk.ANRCapture;

public final class CrashBridge {

    public static void start() {
        CrashCore.start();
    }

    /**
     * The application and collector go to CrashCore before the API-level check, so the core is set
     * up on every version while ANRCapture is not.
     */
    public static void initialize(final Application application, final CrashInfoCollector callback) {
        CrashCore.init(application, callback);
        // native ANR capture is only set up on API 23 and below
        if (Build.VERSION.SDK_INT <= 23) {
            ANRCapture.nativeInit();
        }
    }

    public static void report(final Throwable throwable) {
        CrashCore.report(throwable);
    }

    /**
     * Hands the key to CrashCore and returns its answer as is.
     */
    public static boolean isIgnored(final String key) {
        return CrashCore.isIgnored(key);
    }

}
