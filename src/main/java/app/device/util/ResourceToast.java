package app.device.util;

import android.content.Context;

/** A toast whose text is a string resource; shown through ToastDisplay. */
public final class ResourceToast {
    public static void showResourceToast(Context context, int resId, int duration) {
        ToastDisplay.show(context, context.getString(resId), duration);
    }

    public static void showResourceToast(Context context, int resId, int duration, int mask, Object marker) {
        showResourceToast(context, resId, (mask & 4) != 0 ? 0 : duration);
    }
}
