/*
 * Stand-in for the crash SDK's native ANR capture (org.hera.crash.ndk, a native library with no
 * public artifact). The app sets it up on API 23 and below; there is no native side here, so it
 * notes that it was set up.
 */
package org.hera.crash.ndk;

import android.util.Log;

public final class ANRCapture {
    private static boolean initialized;

    public static synchronized void nativeInit() {
        if (!initialized) {
            initialized = true;
            Log.i("ANRCapture", "ANR capture set up (no native capture here)");
        }
    }
}
