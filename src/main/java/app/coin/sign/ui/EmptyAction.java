/*
 * Provides a no-argument callback that does nothing, for callers that need a Function0 but have no
 * work to run.
 */
package app.coin.sign.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class EmptyAction extends Lambda implements Function0 {
    /**
     * The object holds no state, so one shared instance is enough.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    // Intentionally does nothing.
    public final void invokeVoid() {
    }
}
