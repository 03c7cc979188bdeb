/*
 * Singleton one-argument callback that accepts a boolean result and does nothing with it.
 */
package app.coin.sign.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Boolean callback that ignores its result. */
public final class EmptyBooleanCallback extends Lambda implements Function1 {

    public static final EmptyBooleanCallback INSTANCE = new EmptyBooleanCallback();

    public EmptyBooleanCallback() {
        super(1);
    }

    public final void invoke(boolean result) {
    }

    @Override
    public Object invoke(Object obj) {
        // A null or non-Boolean argument throws here instead of being ignored.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
