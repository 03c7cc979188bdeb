package app.coin.sign.ui;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import app.analytics.ChannelManager;

import runtime.KotlinUnit;
import runtime.collections.CacheEntry;
import runtime.core.functions.Function1;
import runtime.core.support.LambdaBase;

public final class SignRewardValueReader2 extends LambdaBase implements Function1 {
    public static final SignRewardValueReader2 INSTANCE = new SignRewardValueReader2();

    public SignRewardValueReader2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SignRelationTaskBean) obj);
        return KotlinUnit.INSTANCE;
    }

    public final void invoke(SignRelationTaskBean signRelationTaskBean) {
        int i = 0;
        if (signRelationTaskBean != null) {
            SignPromotionBean readEntity = signRelationTaskBean.getPromotion();
            if (readEntity != null) {
                ArrayList<IncentContentsItemBean> incentContents = readEntity.getIncentContents();
                if (incentContents != null) {
                    IncentContentsItemBean item = CacheEntry.getOrNull(incentContents, 0);
                    if (item != null) {
                        i = item.getValue();
                    }
                }
            }
        }
        ChannelManager.getCoinChannel().updateCoin(i);
    }
}
