/*
 * Shows a text toast through the application context rather than the caller's context; a null
 * context quietly shows nothing.
 */
package app.device.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastDisplay {

    public static void show(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    // Default-argument form: bit 4 leaves the duration at Toast.LENGTH_SHORT.
    public static void show$default(Context context, String text, int duration, int mask, Object marker) {
        // Only the 4 bit of mask is tested: mask 6 also forces the short length, mask 3 keeps the
        // given duration, and marker is never read.
        show(context, text, (mask & 4) != 0 ? Toast.LENGTH_SHORT : duration);
    }
}
