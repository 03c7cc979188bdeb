/*
 * Singleton result callback that takes one integer from a sign relation result and sets it as the
 * coin channel's coin status. The value defaults to zero whenever any step in the chain is
 * missing.
 */
package app.coin.sign.ui;

import app.analytics.ChannelManager;
import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Passes the value of the first incentive content of a sign result to the coin channel. */
public final class SignIncentValueCallback extends Lambda implements Function1 {

    public static final SignIncentValueCallback INSTANCE = new SignIncentValueCallback();

    public SignIncentValueCallback() {
        super(1);
    }

    /**
     * Walks the result, its promotion, the incentive list and the list's first item in turn. A
     * null at any level, or an empty list, leaves the value at 0.
     */
    public final void invoke(SignRelationTaskBean value) {
        SignPromotionBean promotion;
        int incentValue = 0;
        if (value != null && (promotion = value.getPromotion()) != null) {
            ArrayList<IncentContentsItemBean> contents = promotion.getIncentContents();
            if (contents != null) {
                IncentContentsItemBean firstItem = CollectionsKt.getOrNull(contents, 0);
                if (firstItem != null) {
                    incentValue = firstItem.getValue();
                }
            }
        }
        // This call is reached on every invocation, so a missing value still sets the status, to
        // 0. For example, items valued 30 and 50 set the status to 30.
        ChannelManager.getCoinChannel().setCoinStatus(incentValue);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }
}
