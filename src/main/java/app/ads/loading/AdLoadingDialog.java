/*
 * Shows a non-cancelable loading dialog that counts down, then plays a reward video through the
 * ads channel and reports the outcome. show() logs an event and starts a countdown. Its ticks
 * write into the count text, and its finish, like the back button, calls showAdIfReady. That
 * method cancels the timer and, if the home channel allows it, starts the reward video with
 * ResultCallback and opens a notice dialog whose callback reveals the close button. Results reach
 * handleResult, which first dismisses the dialog and tears down the ads channel and timer, then
 * calls onResult, while the close button leads to onDismiss.
 */
package app.ads.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldeza.bridge.ads.IAdsChannel;

import app.analytics.ChannelManager;
import app.analytics.EventReporter;
import app.coin.model.WithdrawState;
import app.coin.core.ads.DownloadNotifier;
import app.coin.core.ads.Layouts;
import app.coin.sign.ui.SessionSettings;
import app.tortalio.dialog.DialogLauncher;
import app.coin.bridge.TaskBridgeStub;
import app.autostart.StringHelper;
import app.core.client.main.util.timer.SecondsCountDownTimer;
import app.ui.dialog.AutoDismissDialog;
import app.ui.dialog.BaseDialog;
import app.device.util.ToastDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.device.AppInfo;

public final class AdLoadingDialog extends BaseDialog {
    /**
     * Only an Activity context lets loadAd, hideAd and showAd pass an Activity to the ads channel;
     * with any other context those steps are skipped or given null.
     */
    public final Context context3;
    public final Function2<Double, String, Unit>
            onResult;
    /**
     * Held so that dismiss and showAdIfReady can cancel the running countdown; set back to null
     * after cancelling.
     */
    public SecondsCountDownTimer countDownTimer;
    public final Function0<Unit> onDismiss;
    /**
     * View created by the ads channel in loadAd and handed back to it in hideAd; it stays unset
     * when the context is not an Activity.
     */
    public View attrFlagsB;

    public AdLoadingDialog(Context context, int attrSetLength,
            Function0<Unit> onDismiss,
            Function2<? super Double, ? super String, Unit>
                    onResult) {
        // View.inflate with a non-null root attaches the layout to the new FrameLayout and returns
        // that FrameLayout as the dialog's content.
        super(context, View.inflate(context, Layouts.dialogAdLoading,
                new FrameLayout(context)), -1, 0, 0, 24, null);
        this.context3 = context;
        this.onDismiss = onDismiss;
        // The cast narrows the wildcard function type so that the field can be invoked directly
        // with a Double and a String.
        this.onResult = (Function2<Double, String, Unit>) onResult;
    }

    @Override
    public void dismiss() {
        // After the window closes, the ads channel is stopped, destroyed and cleared, and the
        // timer is cancelled, so no tick or finish callback fires on a dismissed dialog.
        super.dismiss();
        ChannelManager.getAdsChannel().stop();
        ChannelManager.getAdsChannel().destroy();
        ChannelManager.getAdsChannel().clear();
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.countDownTimer = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public void show() {
        super.show();
        EventReporter.logEvent$default(StringHelper.decodeString(""),
                null, null, null, null, null, null, null, null, null, null, 2046, null);
        // The countdown starts only after the event is logged; its finish callback is what moves
        // the dialog on to showing the ad.
        startCountdown();
    }

    public final void setupLayout() {
        // Hands the dialog's root ConstraintLayout to the ads channel's splash channel, so it must
        // run after the content view exists, as it does from onCreate.
        ChannelManager.getAdsChannel().getSplashChannel(
                    (ConstraintLayout) findViewById(
                            DownloadNotifier.layoutRoot),
                    null);
    }

    public final void loadAd() {
        Context context = this.context3;
        if (context instanceof Activity) {
            this.attrFlagsB = ChannelManager.getAdsChannel().createView(context);
            Context activityContext = this.context3;
            ChannelManager.getAdsChannel().showAd(
                    activityContext, (Activity) activityContext,
                    this.attrFlagsB);
        }
    }

    public final void refreshProgress() {
        // Clamps the step difference to 0..5 and maps it onto 80..100 percent.
        int inputProgress = SessionSettings.instance.getAdCount()
                - WithdrawState.instance.getMinWithdraw();
        // Worked values: ad count 7 and minimum 4 give 3, so (3 * 20) / 5 + 80 = 92%; a difference
        // of 8 clamps to 5 and gives 100%; any negative difference gives 80%.
        int curCount = inputProgress > 5 ? 5
                : (inputProgress < 0 ? 0 : inputProgress);
        int targetProgress = ((curCount * 20) / 5) + 80;
        ProgressBar progressBar = findViewById(
                DownloadNotifier.progressBar);
        if (progressBar != null) {
            progressBar.setProgress(targetProgress);
        }
        TextView progressText = findViewById(
                DownloadNotifier.progressText);
        if (progressText != null) {
            progressText.setText(targetProgress + "%");
        }
    }

    public final void setupViews() {
        // Both outside touches and the back key are blocked, so the dialog can only close through
        // dismiss, which handleResult calls.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setupLayout();
        ImageView backButton = findViewById(DownloadNotifier.backButton);
        if (backButton != null) {
            // The back button skips the rest of the countdown and goes straight to showAdIfReady.
            backButton.setOnClickListener(view -> onBackClicked(this,
                    view));
        }
        ImageView closeButton = findViewById(DownloadNotifier.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> onCloseClicked(
                    this, view));
        }
        ImageView retryButton = findViewById(DownloadNotifier.retryButton);
        if (retryButton != null) {
            retryButton.setOnClickListener(view -> onRetryClicked(
                    this, view));
        }
        // Sets the first progress value before the countdown starts.
        refreshProgress();
    }

    public final void startCountdown() {
        // Passes 6000 and 1000 to the timer together with the tick and finish callbacks; the timer
        // is stored before it starts so that it can be cancelled at once.
        SecondsCountDownTimer timer = new SecondsCountDownTimer(
                6000L, 1000L, new TimerTick(), new TimerFinish());
        this.countDownTimer = timer;
        if (timer != null) {
            timer.start();
        }
    }

    public final void showDialog(Function0<Unit> dismissListener) {
        // The dismissListener given here is wrapped in IntentButton, and in showAdIfReady it is a
        // DoneCallback.
        AutoDismissDialog noticeDialog = new AutoDismissDialog(this.context3,
                StringHelper.decodeString(""),
                new IntentButton(dismissListener));
        noticeDialog.show();
    }

    public final void showAd(Function2<? super Double, ? super String, Unit>
            onResult) {
        // The callback passed to showRewardVideo: release hides the channel and reloads the ad
        // view, and resetWith reports the reward and then hides the ad view.
        TaskBridgeStub adCallback = new TaskBridgeStub() {
                @Override
                public void pause() {
                    super.pause();
                }

                @Override
                public void resume() {
                    super.resume();
                }

                @Override
                public void dispose() {
                    super.dispose();
                }

                @Override
                public void release() {
                    super.release();
                    ChannelManager.getAdsChannel().hide();
                    AdLoadingDialog.loadAdOf(
                            AdLoadingDialog.this);
                }

                @Override
                public void resetWith(String amount, String status) {
                    super.resetWith(amount, status);
                    // A null amount becomes 0.0 and a null status becomes an empty string; a
                    // non-numeric amount makes Double.parseDouble throw NumberFormatException
                    // before the ad view is hidden.
                    onResult.invoke(amount != null
                            ? Double.parseDouble(amount) : 0.0,
                            status == null ? "" : status);
                    AdLoadingDialog.hideAdOf(AdLoadingDialog.this);
                }
            };
        IAdsChannel channel = ChannelManager.getAdsChannel();
        Context context = this.context3;
        // A non-Activity context is passed to the ads channel as a null Activity.
        channel.showRewardVideo(context instanceof Activity ? (Activity) context
                : null, adCallback);
    }

    public final void handleResult(boolean isDismissed, double drawCoins,
            String drawType) {
        // Dismisses first, so the ads channel and timer are torn down before either listener runs;
        // exactly one of onDismiss or onResult is called, and a null listener is skipped.
        dismiss();
        if (isDismissed) {
            Function0<Unit> onDismiss = this.onDismiss;
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        } else {
            Function2<Double, String, Unit> onResult = this.onResult;
            if (onResult != null) {
                onResult.invoke(drawCoins, drawType);
            }
        }
    }

    public final void hideAd() {
        Context context = this.context3;
        if (context instanceof Activity) {
            ChannelManager.getAdsChannel().hideAd((Activity) context,
                    this.attrFlagsB);
        }
    }

    public final void showAdIfReady() {
        TextView countText = findViewById(
                DownloadNotifier.countText);
        if (countText != null) {
            countText.setVisibility(View.GONE);
        }
        // Cancelling here stops the timer from finishing later and calling this method a second
        // time after the back button has already done so.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.countDownTimer = null;
        // When the home channel refuses, the method returns with the count text hidden and no
        // timer, so the dialog stays open with nothing further scheduled.
        if (!ChannelManager.getHomeChannel().canShowHome(this.context3)) {
            return;
        }
        showAd(new ResultCallback());
        showDialog(new DoneCallback());
    }

    final class TimerTick
            extends Lambda implements Function1 {
        TimerTick() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            // Kotlin calls the untyped invoke with a boxed number; it is unboxed to a long before
            // the typed overload updates the count text.
            invoke(((Number) p1).longValue());
            return Unit.INSTANCE;
        }

        public final void invoke(long startDelay) {
            TextView countText = findViewById(
                    DownloadNotifier.countText);
            if (countText != null) {
                countText.setText(
                        startDelay + StringHelper.decodeString(""));
            }
        }
    }

    final class TimerFinish
            extends Lambda implements Function0 {
        TimerFinish() {
            super(0);
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            AdLoadingDialog.onLoadingDone(
                    AdLoadingDialog.this);
        }
    }

    public static final void loadAdOf(AdLoadingDialog dialog) {
        dialog.loadAd();
    }

    public static final void onLoadingDone(AdLoadingDialog dialog) {
        dialog.showAdIfReady();
    }

    public static final void onBackClicked(AdLoadingDialog dialog,
            View view) {
        dialog.showAdIfReady();
    }

    public static final void onResultReceived(AdLoadingDialog dialog, boolean isDismissed,
            double drawCoins, String drawType) {
        dialog.handleResult(isDismissed, drawCoins, drawType);
    }

    // Bits 2 and 4 of the mask replace the amount and the type with their defaults.
    public static void onResultReceived(AdLoadingDialog dialog, boolean isDismissed,
            double drawCoins, String drawType, int adType, Object o) {
        dialog.handleResult(isDismissed, (adType & 2) !=
                        0 ? 0.0 : drawCoins,
                (adType & 4) != 0 ? "" : drawType);
    }

    public static final void refreshProgressOf(AdLoadingDialog dialog) {
        dialog.refreshProgress();
    }

    public static final void onCloseClicked(AdLoadingDialog dialog,
            View view) {
        // Passes isDismissed as true, so handleResult calls onDismiss and the amount and type go
        // unused.
        onResultReceived(dialog, true, 0.0, null, 6, null);
    }

    public static final void hideAdOf(AdLoadingDialog dialog) {
        dialog.hideAd();
    }

    public static final void onRetryClicked(AdLoadingDialog dialog,
            View view) {
        // When the home channel is enabled, the launched dialog's callback refreshes the progress
        // bar; otherwise only a toast is shown.
        if (ChannelManager.getHomeChannel().isEnabled()) {
            DialogLauncher.INSTANCE.show(dialog.context3,
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            invoke_2();
                            return Unit.INSTANCE;
                        }
                        public final void invoke_2() {
                            AdLoadingDialog.refreshProgressOf(dialog);
                        }
                    });
        } else {
            Context context = AppInfo.getContext();
            ToastDisplay.show$default(context,
                    StringHelper.decodeString(""),
                    0, 4, null);
        }
    }

    final class ResultCallback
            extends Lambda
            implements Function2 {
        ResultCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            invoke(((Number) p1).doubleValue(), (String) p2);
            return Unit.INSTANCE;
        }

        public final void invoke(double drawCoins, String drawType) {
            // Passes isDismissed as false, so handleResult dismisses the dialog and forwards the
            // amount and type to the field onResult.
            AdLoadingDialog.onResultReceived(AdLoadingDialog.this, false,
                    drawCoins, drawType);
        }
    }

    final class DoneCallback
            extends Lambda implements Function0 {
        DoneCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            // Runs through IntentButton when the notice dialog invokes it; besides logging an
            // event, it makes the close button visible so the user can leave.
            EventReporter.logEvent$default(StringHelper.decodeString(""),
                    null, null, null, null, null, null, null, null, null, null, 2046, null);
            ImageView closeButton = findViewById(
                    DownloadNotifier.closeButton);
            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    final class IntentButton
            extends Lambda implements Function0 {
        private final Function0<Unit> dismissListener;

        IntentButton(Function0<Unit> dismissListener) {
            super(0);
            this.dismissListener = dismissListener;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            this.dismissListener.invoke();
        }
    }
}
