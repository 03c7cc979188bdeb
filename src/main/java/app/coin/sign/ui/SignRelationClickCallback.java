/*
 * Handles a sign-relation result after a button click. It first records the click count held in a
 * shared IntRef and marks the fragment busy. It then takes the reward value from the task's first
 * incentive entry, logs an event, and passes that value to the coin channel's setCoinStatus.
 * Finally it has the fragment show the reward icon, text and layout.
 */
package app.coin.sign.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import app.analytics.ChannelManager;
import app.analytics.EventReporter;
import app.autostart.StringHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SignRelationClickCallback extends Lambda<Unit> implements Function1<SignRelationTaskBean, Unit> {
    public final SignTaskFragment fragment;
    /**
     * A shared mutable holder, so the count is read when the callback runs, not when it is built.
     */
    public final Ref.IntRef clickBtn;

    public SignRelationClickCallback(SignTaskFragment signTaskFragment, Ref.IntRef intRef) {
        super(1);
        this.fragment = signTaskFragment;
        this.clickBtn = intRef;
    }

    @Override
    public Unit invoke(SignRelationTaskBean task) {
        int value = 0;
        // Must run before the busy flag and reward display, since those follow from this click.
        SignTaskFragment.updateClickCount(fragment, clickBtn.element);
        SignTaskFragment.setBusy(fragment, true);
        // Reward value of the first incentive entry, 0 when missing
        ArrayList<IncentContentsItemBean> incentContents = null;
        SignPromotionBean promotion = task != null ? task.getPromotion() : null;
        if (promotion != null) {
            incentContents = promotion.getIncentContents();
        }
        if (incentContents != null) {
            // getOrNull returns null on an empty list, so an empty incentive list leaves the value
            // at 0, just as a null task or promotion does.
            IncentContentsItemBean incentContentsItemBean = CollectionsKt.getOrNull(incentContents, 0);
            if (incentContentsItemBean != null) {
                value = incentContentsItemBean.getValue();
            }
        }
        // In this default-argument call the mask 2046 sets bits 1 to 10, so every argument after
        // the event name takes its default value.
        EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        ChannelManager.getCoinChannel().setCoinStatus(value);
        // The three views are looked up by the ids held in DownloadNotifier and cast to the types
        // showReward takes.
        SignTaskFragment.showReward(fragment, (ImageView) fragment.findView(DownloadNotifier.rewardIconId), (TextView) fragment.findView(DownloadNotifier.rewardTextId), (ConstraintLayout) fragment.findView(DownloadNotifier.rewardLayoutId));
        return Unit.INSTANCE;
    }
}
