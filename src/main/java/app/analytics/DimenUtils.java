/*
 * Provides string-to-number parsing that falls back to zero, and dp-to-pixel conversion. The
 * conversion uses the display metrics of an application Context captured once, when the class
 * loads. The static initializer reads that context from AppContextHolder and requires it to be
 * non-null. AppContextHolder must therefore already hold a context before any member here is first
 * touched, or class initialization fails.
 */
package app.analytics;

import android.content.Context;
import android.util.TypedValue;

import app.core.main.common.util.context.AppContextHolder;
import app.autostart.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Безопасные преобразования строк и перевод dp в пиксели.
 */
public final class DimenUtils {
    public static final Context context;

    static {
        Context appContext = AppContextHolder.INSTANCE.getContext();
        Intrinsics.checkNotNull(appContext);
        context = appContext;
    }

    public static final float toFloat(String text) {
    Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
    // Any parse failure gives 0f, so "abc" and "0" are indistinguishable, while "2.5" gives 2.5f.
    try { return Float.parseFloat(text); } catch (Exception e) { return 0f; }
}

public static final int dpToPx(float dp) {
    // The cast truncates toward zero: at density 1.5, 3 dp becomes 4.5 px and returns 4.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
}

public static final int dpToPx(int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
}

public static final int toInt(String text) {
    Intrinsics.checkNotNullParameter(text, StringHelper.decodeString(""));
    try { return Integer.parseInt(text); } catch (Exception e) { return 0; }
}

public static final boolean notContains(String text) {
    // Null returns false, so false does not imply the text contains the substring; the search
    // below is case-sensitive.
    if (text == null) return false;
    return !StringsKt.contains(text, StringHelper.decodeString(""), false);
}
}
