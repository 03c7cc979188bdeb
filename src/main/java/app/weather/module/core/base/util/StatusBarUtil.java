package app.weather.module.core.base.util;

import android.content.Context;

/** The status bar's height in pixels, 0 when the system does not say. */
public final class StatusBarUtil {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
