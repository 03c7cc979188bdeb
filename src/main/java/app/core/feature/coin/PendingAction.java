package app.core.feature.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The action a prompt holds back until the user confirms it; it runs once. */
public final class PendingAction {
    public static final PendingAction INSTANCE = new PendingAction();

    private Function0<Unit> action;

    public final void set(Function0<Unit> action) {
        this.action = action;
    }

    public final void execute() {
        Function0<Unit> pending = action;
        action = null;
        if (pending != null) {
            pending.invoke();
        }
    }
}
