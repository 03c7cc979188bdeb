/*
 * Stateless singleton callback that receives a sign relation task bean and pushes one integer into
 * the coin channel's coin status. The boxed invoke casts its argument and delegates to the typed
 * invoke. The typed invoke walks from the bean to its promotion, then to the incentive contents,
 * then to the first item, and stops at the first null.
 */
package app.core.feature.coin.signin;

import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.analytics.ChannelManager;

public final class SignRelationRewardCallback extends Lambda implements Function1 {
    public static final SignRelationRewardCallback INSTANCE = new SignRelationRewardCallback();

    public SignRelationRewardCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object bean) {
        invoke((SignRelationTaskBean) bean);
        return Unit.INSTANCE;
    }

    // Passes the value of the first incentive content, or 0 when there is none.
    public final void invoke(SignRelationTaskBean item) {
        SignPromotionBean promotion;
        ArrayList incentContents;
        IncentContentsItemBean firstContent;
        // CollectionsKt.getOrNull returns null for an empty list instead of throwing, so an empty
        // incentive list also yields 0. With contents of value 30 and value 50, the status becomes
        // 30.
        int value = (item == null || (promotion = item.getPromotion()) == null || (incentContents = promotion.getIncentContents()) == null || (firstContent = (IncentContentsItemBean) CollectionsKt.getOrNull(incentContents, 0)) == null) ? 0 : firstContent.getValue();
        ICoinChannel coinChannel = ChannelManager.getCoinChannel();
        coinChannel.setCoinStatus(value);
    }
}
