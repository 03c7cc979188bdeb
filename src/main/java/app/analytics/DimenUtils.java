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

    public static final float toFloat(String $this$toFloat) {
    Intrinsics.checkNotNullParameter($this$toFloat, StringHelper.decodeString(""));
    try { return Float.parseFloat($this$toFloat); } catch (Exception e) { return 0f; }
}

public static final int dpToPx(float $this$dpToPx) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, $this$dpToPx, context.getResources().getDisplayMetrics());
}

public static final int dpToPx(int $this$dpToPx) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, $this$dpToPx, context.getResources().getDisplayMetrics());
}

public static final int toInt(String $this$toInt) {
    Intrinsics.checkNotNullParameter($this$toInt, StringHelper.decodeString(""));
    try { return Integer.parseInt($this$toInt); } catch (Exception e) { return 0; }
}

public static final boolean notContains(String $this$notContains) {
    if ($this$notContains == null) return false;
    return !StringsKt.contains((CharSequence) $this$notContains, (CharSequence) StringHelper.decodeString(""), false);
}
}
