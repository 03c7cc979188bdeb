/*
 * Receives a sign-relation result, clears the stored session, reads the reward value from the
 * task's first incentive entry, and passes that value to the coin channel's refreshCoinTask. No
 * views are touched and no event is logged.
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

public final class SignRelationStoreCallback extends Lambda<Unit> implements Function1<SignRelationTaskBean, Unit> {
    public final SignTaskFragment fragment;

    public SignRelationStoreCallback(SignTaskFragment signTaskFragment) {
        super(1);
        this.fragment = signTaskFragment;
    }

    @Override
    public Unit invoke(SignRelationTaskBean task) {
        SessionSettings.instance.clearSession();
        int value = 0;
        // Reward value of the first incentive entry, 0 when missing
        ArrayList<IncentContentsItemBean> incentContents = null;
        SignPromotionBean promotion = task != null ? task.getPromotion() : null;
        if (promotion != null) {
            incentContents = promotion.getIncentContents();
        }
        if (incentContents != null) {
            // A null task, promotion or incentive list, or an empty list, leaves the value at 0.
            IncentContentsItemBean incentContentsItemBean = CollectionsKt.getOrNull(incentContents, 0);
            if (incentContentsItemBean != null) {
                value = incentContentsItemBean.getValue();
            }
        }
        // Unlike the click and fallback callbacks, this refreshes the coin task instead of setting
        // the coin status.
        ChannelManager.getCoinChannel().refreshCoinTask(value);
        return Unit.INSTANCE;
    }
}
