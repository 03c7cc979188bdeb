package app.weather.forecast.module.module.manager.util;

import android.content.Context;
import android.util.DisplayMetrics;

import app.ui.style.DimenUtils;

/**
 * Screen size for the weather cards, from the display metrics (app.context.screen.ScreenUtils
 * does the same job but stops at a hidden system-service name).
 */
public final class ScreenUtils {
    /** {width, height} in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int dp2px(Context context, int dp) {
        return DimenUtils.dpToPx(context, dp);
    }
}
