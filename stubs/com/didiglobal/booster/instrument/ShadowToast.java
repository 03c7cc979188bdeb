/*
 * Stands in for Booster's toast instrumentation (com.didiglobal.booster:booster-android-instrument-toast,
 * not served by Maven Central): ShadowToast.show(Toast) shows the toast; the real one also guards
 * against the Android 7.1 BadTokenException.
 */
package com.didiglobal.booster.instrument;

import android.widget.Toast;

public final class ShadowToast {
    public static void show(Toast toast) {
        toast.show();
    }
}
