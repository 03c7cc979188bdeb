/*
 * Reads the value of the first incentive item in a sign relation result and reports it as the coin
 * status. A null bean, promotion or list, or an empty list, reports 0. The single INSTANCE serves
 * as the completion callback for PhraseFragmentSubmit.
 */
package app.phrase.ui;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import app.analytics.ChannelManager;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class PhraseFragmentStatusSetter extends Lambda implements Function1 {
   public static final PhraseFragmentStatusSetter INSTANCE = new PhraseFragmentStatusSetter();

   public PhraseFragmentStatusSetter() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      invoke((SignRelationTaskBean) o);
      return Unit.INSTANCE;
   }

   public final void invoke(SignRelationTaskBean bean) {
      int value = 0;
      if (bean != null) {
         SignPromotionBean promotion = bean.getPromotion();
         if (promotion != null) {
            ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
            if (incentContents != null) {
               // getOrNull returns null for an empty list rather than throwing.
               IncentContentsItemBean firstItem = CollectionsKt.getOrNull(incentContents, 0);
               if (firstItem != null) {
                  value = firstItem.getValue();
               }
            }
         }
      }
      ChannelManager.getCoinChannel().setCoinStatus(value);
   }
}
