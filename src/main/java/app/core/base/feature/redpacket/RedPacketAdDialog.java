/*
 * Shows a modal red-packet dialog whose ads, analytics event and reward flow depend on its PopType
 * (HOME_POP or WALLET_RED_PACKAGE). onCreate wires the buttons, loads the inline ad into the ad
 * container and draws the progress bar. Pressing the close button runs requestAd, which asks the
 * ads channel for a reward ad through loadAd, and the reward callback ends in complete(false, …),
 * which dismisses the dialog and passes the amount and data to onResult. The confirm button ends
 * in complete(true, …), which calls onShown instead. The adLoading flag is shared between
 * requestAd, loadAd and the ad listener so only one reward request runs at a time.
 */
package app.core.base.feature.redpacket;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldeza.bridge.ads.IAdsChannel;

import app.analytics.ChannelManager;
import app.analytics.EventReporter;
import app.coin.bridge.TaskBridgeStub;
import app.coin.model.WithdrawState;
import app.autostart.ui.core.pop.PopType;
import app.core.base.feature.DownloadNotifier;
import app.coin.sign.ui.SessionSettings;
import app.core.base.feature.Triple;
import app.tortalio.dialog.DialogLauncher;
import app.core.client.main.util.timer.SecondsCountDownTimer;
import app.device.AppInfo;
import app.autostart.StringHelper;
import app.device.util.MainThread2;
import app.device.util.ToastDisplay;
import app.animation.heart.HeartAnimator;
import app.ui.dialog.AutoDismissDialog;
import app.ui.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RedPacketAdDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    public final Context context;
    /**
     * Chooses the branch in disposeAds, bindAdContainer, loadAd, reportAction and dismiss; any
     * other PopType makes those methods do nothing.
     */
    public PopType action;
    public final Function0<Unit> onShown;
    public final Function2<Double, String, Unit> onResult;
    /**
     * When true and the action is WALLET_RED_PACKAGE, dismiss also asks the ads channel to show
     * the wallet exit ad.
     */
    public final boolean attrFlagsB;
    /**
     * Set only by showAd, from the view the ads channel creates; it stays null until that runs
     * with an Activity context.
     */
    public View adView;
    /**
     * Cancelled and cleared by both dismiss and requestAd; nothing in this class assigns it a
     * timer.
     */
    public SecondsCountDownTimer countDownTimer;
    /**
     * True from the moment loadAd starts a request until the ad listener reports resume or
     * dispose, and loadAd returns early while it is set.
     */
    public boolean adLoading;
    public boolean rewardPending;
    /**
     * Holds the TimeoutAction built in the constructor; complete passes a wrapper of it to the
     * main handler's removeCallbacks.
     */
    public final Function0<Unit> attrFlagsC;

    public RedPacketAdDialog(Context context, PopType action, Function0<Unit> onShown, Function2<? super Double, ? super String, Unit> onResult, boolean closeOnDismiss) {
        // The layout is inflated with a fresh FrameLayout as the parent view, before any of this
        // class's fields are assigned.
        super(context, View.inflate(context, Triple.dialogLayout, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.context = context;
        this.action = action;
        this.onShown = onShown;
        // The cast is unchecked; it only narrows the wildcard generic types of the caller's
        // callback to Double and String.
        this.onResult = (Function2<Double, String, Unit>) onResult;
        this.attrFlagsB = closeOnDismiss;
        // When invoked, it clears rewardPending and shows a toast if the reward ad is still not
        // ready.
        class TimeoutAction extends Lambda<Unit> implements Function0<Unit> {
            public TimeoutAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onTimeout();
                return Unit.INSTANCE;
            }

            public final void onTimeout() {
                setRewardPending(RedPacketAdDialog.this, false);
                if (!isAdReady(RedPacketAdDialog.this)) {
                    Context appContext = AppInfo.getContext();
                    ToastDisplay.show(appContext, StringHelper.decodeString(""), 0);
                }
            }
        }
        this.attrFlagsC = new TimeoutAction();
    }

    /**
     * Bit 1 of mask replaces the listener with null, so requestAd's call with mask 1 shows the
     * timeout dialog with no dismiss callback.
     */
    public static void showTimeoutDialog$default(RedPacketAdDialog dialog, Function0 dismissListener, int mask, Object marker) {
        dialog.showTimeoutDialog((mask & 1) != 0 ? null : dismissListener);
    }

    public static final void setRewardPending(RedPacketAdDialog dialog, boolean pending) {
        dialog.rewardPending = pending;
    }

    public static final void complete(RedPacketAdDialog dialog, boolean confirmed, double amount, String data) {
        dialog.complete(confirmed, amount, data);
    }

    /**
     * Bit 2 of mask forces amount to 0.0 and bit 4 forces data to the empty string; onConfirmClick
     * passes 6, which sets both bits, so it reports 0.0 and the empty string.
     */
    public static void complete$default(RedPacketAdDialog dialog, boolean confirmed, double amount, String data, int mask, Object marker) {
        dialog.complete(confirmed, (mask & 2) != 0 ? 0.0d : amount, (mask & 4) != 0 ? "" : data);
    }

    public static final boolean isAdReady(RedPacketAdDialog dialog) {
        return dialog.isAdReady();
    }

    public static final void updateProgress(RedPacketAdDialog dialog) {
        dialog.updateProgress();
    }

    public static final void setAdLoading(RedPacketAdDialog dialog, boolean loading) {
        dialog.adLoading = loading;
    }

    /**
     * Runs the action directly with no wrapping; complete wraps it in a Runnable for its
     * removeCallbacks call.
     */
    public static final void invokeLogged(Function0<Unit> action) {
        action.invoke();
    }

    public static final void showAd(RedPacketAdDialog dialog) {
        dialog.showAd();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after super.onCreate, so initViews has to run after it.
        initViews();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
    }

    @Override // android.app.Dialog
    public void show() {
        super.show();
        // The analytics event is logged after super.show, so it is recorded on each show call.
        reportAction();
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        // The base dismiss runs first; the steps after it clean up the animation, ads and timer.
        super.dismiss();
        ImageView closeButton = findViewById(DownloadNotifier.closeButton);
        if (closeButton != null) {
            // Stops the looping heart animation that initViews started on the close button.
            HeartAnimator.cancelAnimation(closeButton);
        }
        if (this.action == PopType.WALLET_RED_PACKAGE) {
            if (this.attrFlagsB) {
                IAdsChannel adsChannel = ChannelManager.getAdsChannel();
                Context context = this.context;
                // The exit ad gets a null Activity when the context is not an Activity.
                adsChannel.showWalletExitAd(context instanceof Activity ? (Activity) context : null, null);
            }
        }
        disposeAds();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
    }

    /**
     * Destroys both the inline ad and the reward ad for the current action, so an ad from one
     * PopType is never destroyed for the other.
     */
    public final void disposeAds() {
        PopType popType = this.action;
        switch (popType) {
            case HOME_POP:
                ChannelManager.getAdsChannel().destroyHomePopAd();
                ChannelManager.getAdsChannel().destroyHomePopRewardAd();
                return;
            case WALLET_RED_PACKAGE:
                ChannelManager.getAdsChannel().destroyWalletAd();
                ChannelManager.getAdsChannel().destroyWalletRewardAd();
                return;
            default:
                return;
        }
    }

    /**
     * Does nothing unless the context is an Activity; the same context is passed both as Context
     * and as Activity.
     */
    public final void showAd() {
        if (this.context instanceof Activity) {
            this.adView = ChannelManager.getAdsChannel().createAdView(this.context);
            IAdsChannel adsChannel = ChannelManager.getAdsChannel();
            Context context = this.context;
            adsChannel.showAdView(context, (Activity) context, this.adView);
        }
    }

    /**
     * Loads the inline ad for the current action into the dialog's ad container FrameLayout, with
     * a null second argument.
     */
    public final void bindAdContainer() {
        PopType popType = this.action;
        switch (popType) {
            case HOME_POP:
                ChannelManager.getAdsChannel().loadHomePopAd((FrameLayout) findViewById(DownloadNotifier.adContainer), null);
                return;
            case WALLET_RED_PACKAGE:
                ChannelManager.getAdsChannel().loadWalletAd((FrameLayout) findViewById(DownloadNotifier.adContainer), null);
                return;
            default:
                return;
        }
    }

    /**
     * Draws progress as the gap between the session ad count and the minimum withdraw value,
     * clamped to 0..5 steps, with each step worth 20 percent. For example, an ad count of 7 and a
     * minimum of 4 give 3 steps and 60 percent, while 12 and 4 give 8 steps, which is clamped to 5
     * and shows 100 percent.
     */
    public final void updateProgress() {
        int steps = SessionSettings.instance.getAdCount() - WithdrawState.instance.getMinWithdraw();
        // the bar shows at most 5 steps
        if (steps > 5) {
            steps = 5;
        } else if (steps < 0) {
            steps = 0;
        }
        int percent = (steps * 100) / 5;
        ProgressBar progressBar = findViewById(DownloadNotifier.progressBar);
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
        TextView progressText = findViewById(DownloadNotifier.progressText);
        if (progressText != null) {
            // The label is the clamped step count followed by a decoded suffix.
            progressText.setText(steps + StringHelper.decodeString(""));
        }
    }

    public final void initViews() {
        // The dialog cannot be closed by touching outside or pressing back, so it only leaves
        // through complete or an outside dismiss call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The ad container is filled before the buttons are wired, and updateProgress runs last,
        // once every view lookup is done.
        bindAdContainer();
        ImageView closeButton = findViewById(DownloadNotifier.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    RedPacketAdDialog.onCloseClick(RedPacketAdDialog.this, view);
                }
            });
        }
        ImageView confirmButton = findViewById(DownloadNotifier.confirmButton);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    RedPacketAdDialog.onConfirmClick(RedPacketAdDialog.this, view);
                }
            });
        }
        ImageView adButton = findViewById(DownloadNotifier.adButton);
        if (adButton != null) {
            adButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    RedPacketAdDialog.onAdButtonClick(RedPacketAdDialog.this, view);
                }
            });
        }
        // Looks up the same close-button id again, so the heart loop plays on the button that also
        // triggers requestAd.
        ImageView animatedCloseButton = findViewById(DownloadNotifier.closeButton);
        if (animatedCloseButton != null) {
            // The mask 3 asks the default version of the method to fill in its first two
            // parameters.
            HeartAnimator.playHeartAnimLoop$default(animatedCloseButton, 0L, null, 3, null);
        }
        updateProgress();
    }

    public static final void onCloseClick(RedPacketAdDialog dialog, View it) {
        // The close button does not dismiss the dialog directly; it starts the reward-ad request.
        dialog.requestAd();
    }

    public static final void onConfirmClick(RedPacketAdDialog dialog, View it) {
        // Passes confirmed as true, so complete calls onShown rather than onResult.
        complete$default(dialog, true, 0.0d, null, 6, null);
    }

    public static final void onAdButtonClick(RedPacketAdDialog dialog, View it) {
        if (ChannelManager.getHomeChannel().isEnabled()) {
            // When the home channel is enabled, it opens the launcher dialog, whose callback
            // redraws this dialog's progress bar; otherwise it shows a toast.
            DialogLauncher.INSTANCE.show(dialog.context, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    refreshProgress();
                    return Unit.INSTANCE;
                }

                public final void refreshProgress() {
                    updateProgress(dialog);
                }
            });
        } else {
            Context context = AppInfo.getContext();
            ToastDisplay.show$default(context, StringHelper.decodeString(""), 0, 4, null);
        }
    }

    public final boolean isAdReady() {
        // Asks the ads channel about the shared reward ad, whatever the current action is.
        return ChannelManager.getAdsChannel().isRewardAdReady();
    }

    public final void showTimeoutDialog(Function0<Unit> dismissListener) {
        // The callback runs the optional dismissListener, if there is one, when the auto-dismiss
        // dialog finishes.
        AutoDismissDialog autoDismissDialog = new AutoDismissDialog(this.context, StringHelper.decodeString(""), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                notifyDismissed();
                return Unit.INSTANCE;
            }

            public final void notifyDismissed() {
                Function0<Unit> listener = dismissListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
        });
        autoDismissDialog.show();
    }

    /**
     * Sends the reward request once and ignores calls made while a request is still outstanding.
     */
    public final void loadAd(Function2<? super Double, ? super String, Unit> onReward) {
        if (this.adLoading) {
            return;
        }
        this.adLoading = true;
        TaskBridgeStub listener = new TaskBridgeStub() {
            @Override
            public void release() {
                super.release();
                ChannelManager.getAdsChannel().releaseRewardAd();
                // After releasing the reward ad, it shows the ad view that showAd creates.
                RedPacketAdDialog.showAd(RedPacketAdDialog.this);
            }

            @Override
            public void resetWith(String success, String data) {
                super.resetWith(success, data);
                // The success string is parsed as the reward amount, so a non-numeric value makes
                // Double.parseDouble throw NumberFormatException. A null success gives 0.0 and a
                // null data gives the empty string.
                onReward.invoke(success != null ? Double.parseDouble(success) : 0.0d, data == null ? "" : data);
            }

            @Override
            public void pause() {
                super.pause();
            }

            @Override
            public void resume() {
                super.resume();
                // resume and dispose both clear adLoading, so a later requestAd can start a new
                // request.
                RedPacketAdDialog.setAdLoading(RedPacketAdDialog.this, false);
            }

            @Override
            public void dispose() {
                super.dispose();
                RedPacketAdDialog.setAdLoading(RedPacketAdDialog.this, false);
            }
        };
        PopType popType = this.action;
        switch (popType) {
            case HOME_POP:
                IAdsChannel adsChannel = ChannelManager.getAdsChannel();
                Context context = this.context;
                // A non-Activity context is passed as a null Activity, along with the shared
                // listener.
                adsChannel.showHomePopRewardAd(context instanceof Activity ? (Activity) context : null, listener);
                return;
            case WALLET_RED_PACKAGE:
                IAdsChannel walletAdsChannel = ChannelManager.getAdsChannel();
                Context walletContext = this.context;
                walletAdsChannel.showWalletRewardAd(walletContext instanceof Activity ? (Activity) walletContext : null, listener);
                return;
            default:
                return;
        }
    }

    /**
     * Dismisses the dialog and then sends exactly one callback: onResult with the amount and data
     * when confirmed is false, or onShown when it is true. A null callback is skipped.
     */
    public final void complete(boolean confirmed, double amount, String data) {
        Handler mainHandler = MainThread2.INSTANCE.getMainHandler();
        final Function0<Unit> timeoutAction = this.attrFlagsC;
        // The Runnable given to removeCallbacks is created fresh here and wraps the attrFlagsC
        // action.
        mainHandler.removeCallbacks(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                RedPacketAdDialog.invokeLogged(timeoutAction);
            }
        });
        // dismiss runs before either callback, so a callback sees the dialog already dismissed,
        // with its ads destroyed and timer cancelled.
        dismiss();
        if (!confirmed) {
            Function2<Double, String, Unit> resultListener = this.onResult;
            if (resultListener != null) {
                resultListener.invoke(Double.valueOf(amount), data);
                return;
            }
            return;
        }
        Function0<Unit> shownListener = this.onShown;
        if (shownListener != null) {
            shownListener.invoke();
        }
    }

    public final void reportAction() {
        PopType popType = this.action;
        switch (popType) {
            case HOME_POP:
                // Both PopType branches log one event through the default version of the method;
                // the mask 2046 sets bits 1 to 10, so every parameter after the event name takes
                // its default.
                EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                return;
            case WALLET_RED_PACKAGE:
                EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                return;
            default:
                return;
        }
    }

    /**
     * Cancels any timer and hides the hint text first, so the dialog is reset even when
     * canShowHome returns false and the method stops there.
     */
    public final void requestAd() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        TextView hintText = findViewById(DownloadNotifier.hintText);
        if (hintText != null) {
            hintText.setVisibility(View.GONE);
        }
        if (!ChannelManager.getHomeChannel().canShowHome(this.context)) {
            return;
        }
        if (!this.adLoading) {
            // The timeout dialog is shown only when no request is outstanding, so a repeat tap
            // while loading does not stack another one.
            showTimeoutDialog$default(this, null, 1, null);
        }
        loadAd(new Function2<Double, String, Unit>() {
            @Override
            public Unit invoke(Double amount, String data) {
                invoke(amount.doubleValue(), data);
                return Unit.INSTANCE;
            }

            public final void invoke(double amount, String data) {
                // Reports the reward with confirmed as false, so the result goes to onResult with
                // the amount and data that the ad listener parsed.
                RedPacketAdDialog.complete(RedPacketAdDialog.this, false, amount, data);
            }
        });
    }
}
