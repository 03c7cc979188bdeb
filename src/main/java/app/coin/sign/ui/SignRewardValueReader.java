/*
 * Handles the result of a sign-related task lookup. It reads the value of the first incentive item
 * in the task's promotion and reports it to the coin channel as the coin status. One shared
 * instance serves every call, since it keeps no state.
 */
package app.coin.sign.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import app.analytics.ChannelManager;


public final class SignRewardValueReader extends Lambda implements Function1 {
    public static final SignRewardValueReader INSTANCE = new SignRewardValueReader();

    public SignRewardValueReader() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SignRelationTaskBean signRelationTaskBean) {
        // 0 is the fallback. A null task, promotion or list, an empty list, or a null first item
        // all leave it in place.
        int i = 0;
        if (signRelationTaskBean != null) {
            SignPromotionBean readEntity = signRelationTaskBean.getPromotion();
            if (readEntity != null) {
                ArrayList<IncentContentsItemBean> incentContents = readEntity.getIncentContents();
                if (incentContents != null) {
                    // getOrNull returns null for an empty list instead of throwing, so an empty
                    // list also yields 0.
                    IncentContentsItemBean item = CollectionsKt.getOrNull(incentContents, 0);
                    if (item != null) {
                        i = item.getValue();
                    }
                }
            }
        }
        // This runs on every path, so each lookup result, even a missing one, sets the status
        // exactly once.
        ChannelManager.getCoinChannel().setCoinStatus(i);
    }
}
