/*
 * Callback handed to the ads channel by PopupDialogAction, holding the reward type, level and
 * amount for one ad showing. On release it runs the parent's release and then dismisses whatever
 * dialog CoinPopupManager currently holds. On resetWith it runs the parent's reset and then opens
 * the mine channel's reward popup with the stored values and the given track name, using a
 * callback that ignores its result.
 */
package app.coin.popup;

import android.app.Dialog;
import android.content.Context;

import app.analytics.ChannelManager;
import app.coin.bridge.TaskBridgeStub;

public final class AdShowCallback extends TaskBridgeStub {
    public final Context context;
    public final int rewardType;
    public final int rewardLevel;
    public final double rewardAmount;

    @Override
    public void release() {
        super.release();
        Dialog dlg = CoinPopupManager.getCurrentDialog();
        if (dlg != null) {
            dlg.dismiss();
        }
    }

    @Override
    public void resetWith(String placement, String trackName) {
        super.resetWith(placement, trackName);
        ChannelManager.getMineChannel().showRewardPop(context, rewardType, rewardLevel, rewardAmount, trackName, NoOpBooleanAction.INSTANCE);
    }

    public AdShowCallback(Context ctx, int type, int level, double amount) {
        super();
        context = ctx;
        rewardType = type;
        rewardLevel = level;
        rewardAmount = amount;
    }

}
