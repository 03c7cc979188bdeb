package app.ui.style;

import android.content.Context;

/**
 * Utility class for dimension conversions
 */
public final class DimenUtils {


    /**
     * Converts dp to pixels
     * @param context App context
     * @param dp Dimension in dp
     * @return Dimension in pixels
     */
    public static int dpToPx(Context context, float dp) {
        // Zero or negative input returns 0 without reading the context.
        if (dp <= 0) return 0;
        float density = context.getResources().getDisplayMetrics().density;
        // The input is positive here, so adding 0.5 before the cast rounds to nearest: 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Converts sp to pixels
     * @param context App context
     * @param sp Dimension in sp
     * @return Dimension in pixels
     */
    public static float spToPx(Context context, float sp) {
        if (sp <= 0) return 0;
        float scaleDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scaleDensity;
    }

    public static String formatTwoDigits(int number) {
        // Only one digit is dropped above 99: 123 gives "12", but 1234 gives "123".
        if (number > 99) {
            number /= 10;
        } else if (number <= 9) {
            return "0" + number;
        }
        return String.valueOf(number);
    }

    public static String padTwoDigits(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
