/*
 * One-argument callback that forwards each sign relation result, including null, unchanged to
 * applySignTaskBean together with the fragment given at construction. It keeps no state of its
 * own.
 */
package app.coin.sign.ui;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Applies a sign task result to the fragment. */
public final class SignTaskResultRelay extends Lambda implements Function1 {

    public final SignTaskFragment fragment;

    public SignTaskResultRelay(SignTaskFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void invoke(SignRelationTaskBean event) {
        SignTaskFragment fragment = this.fragment;
        SignTaskFragment.applySignTaskBean(fragment, event);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-null argument of another type throws ClassCastException before the fragment is
        // reached.
        invoke((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }
}
