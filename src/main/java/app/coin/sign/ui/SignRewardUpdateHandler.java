/*
 * Result callback that combines two steps. It first updates the session sign state in the same
 * order as SignRewardRefreshHandler. It then derives the coin status from the result the same way
 * SignIncentValueCallback does, and does not pass the result to the fragment.
 */
package app.coin.sign.ui;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import app.analytics.ChannelManager;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
 * Updates the session sign state, then passes the value of the first incentive content of the
 * sign result to the coin channel.
 */
public final class SignRewardUpdateHandler extends Lambda implements Function1 {

    public final SignTaskFragment fragment;

    public SignRewardUpdateHandler(SignTaskFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void invoke(SignRelationTaskBean result) {
        SignPromotionBean promotion;
        // The session updates run before the result is examined, so they also happen for a null
        // result.
        SessionSettings.instance.updateSignDate();
        if (!SessionSettings.instance.isSignOpened()) {
            SessionSettings.instance.markSignOpened();
        }
        // Stays 0 unless a first incentive item exists. For example, a result whose items are
        // valued 10 and 20 sets the status to 10, and a result without a promotion sets it to 0.
        int sumCoin = 0;
        if (result != null && (promotion = result.getPromotion()) != null) {
            ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
            if (incentContents != null) {
                IncentContentsItemBean eq = CollectionsKt.getOrNull(incentContents, 0);
                if (eq != null) {
                    sumCoin = eq.getValue();
                }
            }
        }
        // Reached on every call, so a result with no usable item overwrites any earlier status
        // with 0.
        ChannelManager.getCoinChannel().setCoinStatus(sumCoin);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }
}
