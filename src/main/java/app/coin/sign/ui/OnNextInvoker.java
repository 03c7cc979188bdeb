/*
 * Wraps an optional follow-up action so it can be passed wherever a Function0 is expected.
 * Invoking the wrapper runs the action when one is present.
 */
package app.coin.sign.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Runs the optional next action if one was given. */
public final class OnNextInvoker extends Lambda implements Function0 {

    public final Function0<Unit> onNext;

    public OnNextInvoker(Function0<Unit> whereInvoke) {
        super(0);
        this.onNext = whereInvoke;
    }

    public final void runOnNext() {
        Function0<Unit> function0 = this.onNext;
        // When no action was given, the call does nothing.
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public Object invoke() {
        runOnNext();
        return Unit.INSTANCE;
    }
}
