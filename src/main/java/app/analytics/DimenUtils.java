package app.analytics;

import android.content.Context;
import android.util.TypedValue;

import app.core.app.context.holder.provider.ContextHolder;
import app.autostart.StringHelper;

import u797u795u799.u78fu791u79du795u7a5.u791u7a5_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;

/**
 * Безопасные преобразования строк и перевод dp в пиксели.
 */
public final class DimenUtils {
    public static final Context context;

    static {
        Context appContext = ContextHolder.INSTANCE.getContext();
        u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ(appContext);
        context = appContext;
    }

    public static final float toFloat(String $this$toFloat) {
    u7b1u79du7a5u797u795u7b1_2.ޱޕލ($this$toFloat, StringHelper.decodeString(""));
    try { return Float.parseFloat($this$toFloat); } catch (Exception e) { return 0f; }
}

public static final int dpToPx(float $this$dpToPx) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, $this$dpToPx, context.getResources().getDisplayMetrics());
}

public static final int dpToPx(int $this$dpToPx) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, $this$dpToPx, context.getResources().getDisplayMetrics());
}

public static final int toInt(String $this$toInt) {
    u7b1u79du7a5u797u795u7b1_2.ޱޕލ($this$toInt, StringHelper.decodeString(""));
    try { return Integer.parseInt($this$toInt); } catch (Exception e) { return 0; }
}

public static final boolean notContains(String $this$notContains) {
    if ($this$notContains == null) return false;
    return !u791u7a5_2.ޙޱޑލޏޥޏޑ((CharSequence) $this$notContains, (CharSequence) StringHelper.decodeString(""), false, 2, (Object) null);
}
}
