/*
 * Converts density-independent pixels to whole screen pixels.
 */
package app.core.app.ui.display;

import android.content.Context;

/** Display helpers. */
public final class R2 {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds, so 10dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
