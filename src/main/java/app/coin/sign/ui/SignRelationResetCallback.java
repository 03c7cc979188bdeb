/*
 * Receives a sign-relation result, clears the stored session, and then passes the task to the
 * fragment's applySignRelation.
 */
package app.coin.sign.ui;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignRelationResetCallback extends Lambda<Unit> implements Function1<SignRelationTaskBean, Unit> {
    public final SignTaskFragment fragment;

    public SignRelationResetCallback(SignTaskFragment signTaskFragment) {
        super(1);
        this.fragment = signTaskFragment;
    }

    @Override
    public Unit invoke(SignRelationTaskBean task) {
        // The session is cleared before the task is applied, so applySignRelation runs against an
        // empty session.
        SessionSettings.instance.clearSession();
        SignTaskFragment.applySignRelation(fragment, task);
        return Unit.INSTANCE;
    }
}
