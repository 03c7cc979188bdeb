/*
 * Wraps a SignTaskFragment, held as the receiver, as a no-argument Kotlin function that calls the
 * fragment's refresh through its default-argument helper and returns Unit.
 */
package app.coin.signin;

import app.autostart.StringHelper;
import app.coin.sign.ui.SignTaskFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound reference to SignTaskFragment's refresh, called with its default arguments.
public final class RefreshFunction extends FunctionReferenceImpl implements Function0 {
    public RefreshFunction(Object obj) {
        super(0, obj, SignTaskFragment.class, StringHelper.decodeString(""), StringHelper.decodeString(""), 0);
    }

    @Override
    public Object invoke() {
        refresh();
        return Unit.INSTANCE;
    }

    public final void refresh() {
        // The mask 1 marks the first argument for its declared default, so the false passed here
        // is not the value refresh receives.
        SignTaskFragment.refresh$default((SignTaskFragment) this.receiver, false, 1, null);
    }
}
