/*
 * A non-cancelable dialog that offers a coin reward through ad flows. Tapping the root opens a
 * coin-channel reward prompt for a fixed amount. Confirming plays a rewarded ad whose resetWith
 * callback queries mine-channel state, then claims the reward using the ad's second key, and
 * finally closes the dialog. Tapping the header locks it, shows an AutoDismissDialog and starts
 * AdHelper.showTask, whose callbacks close the dialog, reload the ad view or display it. The
 * adView field is shared between these flows: loadAdView fills it on release, and showAdView
 * displays its current value on resetWith.
 */
package app.reward.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ad.res.AdHelper;
import app.ad.res.IdRes2;
import app.ad.res.LayoutRes2;
import app.autostart.StringHelper;
import app.ui.dialog.AutoDismissDialog;
import app.ui.dialog.BaseDialog;
import app.device.util.ToastDisplay;
import app.analytics.ChannelManager;
import app.analytics.EventReporter;
import app.coin.bridge.TaskBridgeStub;
import app.coin.popup.TaskProgressHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.device.AppInfo;

public final class RewardDialog2 extends BaseDialog {
    /**
     * Stays null until loadAdView runs with an Activity host, and showAdView passes whatever value
     * it holds at that moment.
     */
    public View adView;
    public final Context hostContext;
    /**
     * May be null; finishDialog checks before invoking it.
     */
    public final Function0<Unit> onFinish;
    // Set while a reward claim is in progress so it is not requested twice.
    public boolean rewardRequested;

    /**
     * Because View.inflate gets a non-null root, the layout is attached to the new FrameLayout and
     * that FrameLayout is returned as the dialog's content.
     */
    private static View inflateView(Context ctx) {
        View root = View.inflate(ctx, LayoutRes2.layoutTaskItem, new FrameLayout(ctx));
        return root;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With outside touches and back both blocked, the dialog closes only through dismiss calls
        // such as finishDialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindClicks();
        ChannelManager.getHomeChannel().selectHomeTab(TaskProgressHelper.instance.getState());
        EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    public final void showAdView() {
        // Ads are shown only for an Activity host; any other context makes this a no-op.
        if (this.hostContext instanceof Activity) {
            ChannelManager.getAdsChannel().showAds((Activity) this.hostContext, this.adView);
        }

    }

    /**
     * Disabling and unclicking the header before the task starts keeps a second tap from launching
     * another task flow while this one runs.
     */
    public final void lockCloseAndShow() {
        ImageView headerView = this.findViewById(IdRes2.headerView);
        if (headerView != null) {
            headerView.setEnabled(false);
        }

        headerView = this.findViewById(IdRes2.headerView);
        if (headerView != null) {
            headerView.setClickable(false);
        }

        new AutoDismissDialog(this.hostContext, null, null, 6, null).show();

        TaskBridgeStub callback = new TaskBridgeStub() {
            @Override
            public void flush() {
                super.flush();
                finishDialog();
            }

            @Override
            public void release() {
                super.release();
                finishDialog();
                loadAdView();
            }

            @Override
            public void resetWith(String adKey0, String adKey1) {
                super.resetWith(adKey0, adKey1);
                showAdView();
            }

            @Override
            public void resume() {
                super.resume();
                finishDialog();
            }
        };
        AdHelper adHelper = AdHelper.instance;
        Context context = this.hostContext;
        // Stays null when the host is not an Activity, and that null is what showTask receives.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        adHelper.showTask(activity, callback);
    }

    public final void bindClicks() {
        ImageView headerView = this.findViewById(IdRes2.headerView);
        if (headerView != null) {
            headerView.setOnClickListener(it -> {
                EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                lockCloseAndShow();
            });
        }

        ((FrameLayout) this.findViewById(IdRes2.dialogRoot)).setOnClickListener(it -> {
            EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            // The same fixed 0.3 goes to the coin prompt and, through showReward, on to
            // requestReward and the claim.
            double amount = 0.3;
            // Only the confirm callback leads anywhere, by starting the rewarded ad; the second
            // callback does nothing.
            ChannelManager.getCoinChannel().showRewardDialog(this.hostContext, amount, dialog -> {
                showReward(amount);
                return Unit.INSTANCE;
            }, () -> Unit.INSTANCE);
        });
        ((TextView) this.findViewById(IdRes2.listView)).setTypeface(Typeface.DEFAULT_BOLD);
    }

    public final void showReward(double amount) {
        ChannelManager.getAdsChannel().showRewardAd((Activity) this.hostContext, new TaskBridgeStub() {
            @Override
            public void sync() {
                super.sync();
                finishDialog();
            }

            @Override
            public void flush() {
                super.flush();
                Context context = AppInfo.getContext();
                ToastDisplay.show(context, StringHelper.decodeString(""), 0);
            }

            @Override
            public void release() {
                super.release();
                loadAdView();
            }

            @Override
            public void resetWith(String adKey0, String adKey1) {
                super.resetWith(adKey0, adKey1);
                // The ad's second key becomes the reward id, and the claim request is sent before
                // the ad view is shown.
                requestReward(amount, adKey1);
                showAdView();
            }

            @Override
            public void resume() {
                super.resume();
                Context context = AppInfo.getContext();
                ToastDisplay.show(context, StringHelper.decodeString(""), 0);
            }

            @Override
            public void dispose() {
                super.dispose();
            }
        });
    }

    /**
     * The flag stays true until the claim callback clears it, so a repeated resetWith during one
     * claim is ignored. For example, the first call sets the flag and queries, and a second call
     * returns at once.
     */
    public final void requestReward(double amount, String reitId) {
        if (this.rewardRequested) {
            return;
        }

        this.rewardRequested = true;
        ChannelManager.getMineChannel().queryState(StringHelper.decodeString(""), (stateCode, subStateCode) -> {
            // State codes arrive as boxed objects and are unboxed through Number before being
            // passed on.
            onReward(((Number) stateCode).intValue(), ((Number) subStateCode).intValue(), amount, reitId);
            return Unit.INSTANCE;
        });
    }

    public final void onReward(int stateCode, int subStateCode, double amount, String reitId) {
        this.claimReward(stateCode, subStateCode, amount, reitId);
    }

    public final void loadAdView() {
        if (this.hostContext instanceof Activity) {
            // Each call replaces adView with a freshly created view and then loads ads into that
            // new view.
            this.adView = ChannelManager.getAdsChannel().createView(this.hostContext);
            Context context = this.hostContext;
            ChannelManager.getAdsChannel().loadAds(context, (Activity) context, this.adView);
        }

    }

    public final void claimReward(int stateCode, int subStateCode, double amount, String reitId) {
        ChannelManager.getMineChannel().claim(this.hostContext, stateCode, subStateCode, amount, reitId, StringHelper.decodeString(""), success -> {
            // Only a successful claim records the current time as the home channel's last sync.
            if ((Boolean) success) {
                ChannelManager.getHomeChannel().setLastSyncTime(System.currentTimeMillis());
            }

            // The flag is cleared on both success and failure, so a later ad completion can claim
            // again, and the dialog closes either way.
            rewardRequested = false;
            finishDialog();
            return Unit.INSTANCE;
        });
    }

    public final void finishDialog() {
        // Dismissing comes first, so onFinish runs after the dialog is already closed.
        this.dismiss();
        Function0<Unit> callback = this.onFinish;
        if (callback != null) {
            callback.invoke();
        }

    }

    public RewardDialog2(Context hostContext, Function0<Unit> onFinish) {
        super(hostContext, inflateView(hostContext), -1, 0, 0, 24, null);
        this.hostContext = hostContext;
        this.onFinish = onFinish;
    }
}
