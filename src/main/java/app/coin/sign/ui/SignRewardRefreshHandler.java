/*
 * Result callback that records sign bookkeeping in the session settings before handing the result
 * to the fragment's applySignTaskBean.
 */
package app.coin.sign.ui;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Updates the session sign state, then applies the sign task result to the fragment. */
public final class SignRewardRefreshHandler extends Lambda implements Function1 {

    public final SignTaskFragment fragment;

    public SignRewardRefreshHandler(SignTaskFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void invoke(SignRelationTaskBean bean) {
        // The sign date is refreshed on every call. The opened flag is set only when it is found
        // unset. Both steps run before the result is applied, even when the result is null.
        SessionSettings.instance.updateSignDate();
        if (!SessionSettings.instance.isSignOpened()) {
            SessionSettings.instance.markSignOpened();
        }
        SignTaskFragment.applySignTaskBean(this.fragment, bean);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }
}
