/*
 * Converts dp and sp sizes to pixels through TypedValue, using the context's current display
 * metrics.
 */
package app.view.core;

import android.content.Context;
import android.util.TypedValue;

/** dp and sp to pixels. */
public final class R2 {
    public static float dp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Unlike dp, sp is also scaled by the user's font size setting, so the two can give different
     * pixel counts.
     */
    public static float sp(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
