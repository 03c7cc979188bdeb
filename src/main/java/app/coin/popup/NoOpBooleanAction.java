/*
 * Function1 used as the completion callback for showRewardPop. It unboxes its argument to a
 * boolean, ignores it and returns Unit, so a null or non-Boolean argument throws during the cast.
 */
package app.coin.popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanAction extends Lambda implements Function1 {
    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    @Override
    public Object invoke(Object v) {
        invoke(((Boolean) v).booleanValue());
        Unit u = Unit.INSTANCE;
        return u;
    }

    public final void invoke(boolean b) {
    }

    public NoOpBooleanAction() {
        super(1);
    }

}
