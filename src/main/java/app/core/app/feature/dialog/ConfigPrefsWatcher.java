/*
 * Runs a non-cancelable ad-progress dialog that shows a banner, a progress bar and a 6-second
 * countdown, and reports the outcome through one of two callbacks. When the countdown ends or the
 * close button is pressed, tryShowAd cancels the timer and, if the home channel allows it,
 * requests a rewarded ad and opens an AutoDismissDialog whose callback reveals the confirm button.
 * A reward from the ad is forwarded through onResult(false, …) to resultCallback, while confirm
 * goes through onResult(true, …) to dismissCallback. The countDownTimer field doubles as a
 * one-shot flag: it is non-null only while a countdown is pending. adView is filled by loadAdView
 * and read by showAd.
 */
package app.core.app.feature.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldeza.bridge.ads.IAdsChannel;

import java.util.Optional;

import app.analytics.ChannelManager;
import app.analytics.EventReporter;
import app.coin.model.WithdrawState;
import app.coin.bridge.TaskBridgeStub;
import app.core.app.feature.LayoutIds;
import app.coin.sign.ui.SessionSettings;
import app.core.app.feature.ViewIds;
import app.core.client.main.util.timer.SecondsCountDownTimer;
import app.tortalio.dialog.DialogLauncher;
import app.autostart.StringHelper;
import app.ui.dialog.AutoDismissDialog;
import app.ui.dialog.BaseDialog;
import app.device.util.ToastDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.device.AppInfo;

public final class ConfigPrefsWatcher extends BaseDialog {
    /**
     * Stays null until loadAdView runs, which happens only after an ad reports release; showAd
     * passes whatever value is stored at that moment.
     */
    public View adView;
    /**
     * Non-null only between startCountdown and the next cancel; tryShowAd and dismiss both clear
     * it, so the ad request can fire at most once per countdown.
     */
    public SecondsCountDownTimer countDownTimer;
    public final Context context;
    public final Function0<Unit> dismissCallback;
    /**
     * Either callback may be null; onResult checks before invoking.
     */
    public final Function2<Double, String, Unit> resultCallback;

    public ConfigPrefsWatcher(Context ctx, int type,
                               Function0<Unit> dismissCallback,
                               Function2<? super Double, ? super String, Unit> resultCallback) {
        // createView is static because no instance field can be used before the superclass
        // constructor runs.
        super(ctx, createView(ctx), -1, 0, 0, 24, null);
        context = ctx;
        this.dismissCallback = dismissCallback;
        // The raw cast narrows the wildcard parameter to the field type; only Double and String
        // values are ever passed to it.
        this.resultCallback = (Function2) resultCallback;
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void show() {
        super.show();
        EventReporter.logEvent$default(StringHelper.decodeString(""),
                null, null, null, null, null, null, null, null, null, null, 2046, null);
        // Each show starts a new 6-second countdown and replaces any earlier timer reference.
        startCountdown();
    }
    
    @Override
    public void dismiss() {
        super.dismiss();
        // The ads channel is stopped, hidden and destroyed in that order before the timer is
        // cancelled, so closing the dialog by any route also tears down the banner.
        ChannelManager.getAdsChannel().stop();
        ChannelManager.getAdsChannel().hide();
        ChannelManager.getAdsChannel().destroy();
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        countDownTimer = null;
    }


    public final void initViews() {
        // 配置对话框行为
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // 设置广告容器
        setupBannerContainer();

        // 绑定操作按钮
        Optional.ofNullable((View) findViewById(ViewIds.closeButton))
                .ifPresent(btn -> btn.setOnClickListener(v -> onCloseClick(ConfigPrefsWatcher.this, v)));

        // A button missing from the layout just leaves that action unbound. Close runs tryShowAd,
        // confirm finishes with success, and the ad button opens the DialogLauncher flow.
        Optional.ofNullable((View) findViewById(ViewIds.confirmButton))
                .ifPresent(btn -> btn.setOnClickListener(v -> onConfirmClick(ConfigPrefsWatcher.this, v)));

        Optional.ofNullable((View) findViewById(ViewIds.adButton))
                .ifPresent(btn -> btn.setOnClickListener(v -> onAdClick(ConfigPrefsWatcher.this, v)));

        // 刷新进度状态
        refreshProgress();
    }

    /**
     * The tick lambda re-finds the countdown text on each tick, and the finish lambda takes the
     * same path as the close button.
     */
    public final void startCountdown() {
        // 6 秒倒计时，每秒刷新一次剩余时间
        SecondsCountDownTimer task = new SecondsCountDownTimer(6000L,
                1000L,
                remaining -> {
            TextView countdownText = findViewById(ViewIds.countdownText);
            Optional.ofNullable(countdownText)
                    .ifPresent(textView ->
                            textView.setText(remaining + StringHelper.decodeString("")));
            return Unit.INSTANCE;
        }, () -> {
            onCountdownFinished(ConfigPrefsWatcher.this);
            return Unit.INSTANCE;
        });

        // The timer is stored before it starts, so a close click during the countdown can cancel
        // it and still see that an attempt is pending.
        countDownTimer = task;
        if (task != null) {
            task.start();
        }
    }

    public final void setupBannerContainer() {
        ConstraintLayout bannerContainer = findViewById(ViewIds.bannerContainer);
        IAdsChannel channel = ChannelManager.getAdsChannel();
        // The second argument is passed as null.
        channel.loadBanner(bannerContainer, null);
    }

    /**
     * A new ad view is made only when the dialog was built with an Activity context; otherwise
     * adView keeps its previous value.
     */
    public final void loadAdView() {
        if (context instanceof Activity) {
            adView = ChannelManager.getAdsChannel().createAdView(context);
            ChannelManager.getAdsChannel().showAdView(context, (Activity) context, adView);
        }
    }

    public final void showAd() {
        if (context instanceof Activity) {
            ChannelManager.getAdsChannel().show((Activity) context, adView);
        }
    }



    public final void refreshProgress() {
        // For example, 7 ads with a minimum of 4 gives 3, which is 60 percent; 12 and 4 gives 8,
        // clamped to 5, which is 100 percent; 2 and 4 gives -2, clamped to 0.
        int progress = SessionSettings.instance.getAdCount() - WithdrawState.instance.getMinWithdraw();

        // 确保进度在0-5之间
        if (progress > 5) {
            progress = 5;
        } else if (progress < 0) {
            progress = 0;
        }
        // Integer math keeps the bar on steps of 20: 0, 20, 40, 60, 80 or 100.
        int percentage = (progress * 100) / 5;

        ProgressBar progressBar = findViewById(ViewIds.progressBar);
        Optional.ofNullable(progressBar)
                .ifPresent(pb -> pb.setProgress(percentage));

        TextView progressText = findViewById(ViewIds.progressText);
        if (progressText != null) {
            progressText.setText(progress + StringHelper.decodeString(""));
        }
    }

    public final void tryShowAd() {
        TextView countdownView = findViewById(ViewIds.countdownText);
        Optional.ofNullable(countdownView)
                .ifPresent(view -> view.setVisibility(View.GONE));
        // The local copy outlives the field reset below, and it is what tells the check further
        // down whether a countdown was still running.
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        countDownTimer = null;

        // Returning here still leaves the countdown hidden and the timer cleared, so a later close
        // press takes the already-tried exit.
        if (!ChannelManager.getHomeChannel().canShowHome(context)) {
            return;
        }
        // 倒计时已停过（已尝试过一次），不再重复请求广告和弹窗
        if (timer == null) {
            return;
        }
        // The boxed invoke unboxes the Number to a double and sends success=false, so a reward
        // dismisses this dialog and reaches resultCallback.
        final class ResultListener extends Lambda implements Function2 {
            public ResultListener() {
                super(2);
            }

            @Override
            public Object invoke(Object amount, Object message) {
                invoke(((Number) amount).doubleValue(), (String) message);
                return Unit.INSTANCE;
            }
            public final void invoke(double amount, String message) {
                onResult(ConfigPrefsWatcher.this, false, amount, message);
            }

        }
        // The ad request and the auto-dismiss dialog both start in this call; neither waits for
        // the other.
        requestAd(new ResultListener());
        // When AutoDismissDialog calls back, this logs an event and shows the confirm button,
        // giving the user a way to finish with success.
        final class ShowListener extends Lambda implements Function0 {
            public ShowListener() {
                super(0);
            }

            @Override
            public Object invoke() {
                onShow();
                return Unit.INSTANCE;
            }

            public final void onShow() {
                EventReporter.logEvent$default(StringHelper.decodeString(""),
                        null, null, null, null, null, null, null, null, null, null, 2046, null);
                Optional.ofNullable((View) findViewById(ViewIds.confirmButton))
                        .ifPresent( view -> view.setVisibility(View.VISIBLE));
            }
        }
        showDismissDialog(new ShowListener());
    }

    /**
     * A null amount becomes 0.0 and a null message becomes an empty string; a non-numeric amount
     * makes Double.parseDouble throw NumberFormatException before any callback runs.
     */
    public final void requestAd(Function2<? super Double, ? super String, Unit> resultCallback) {
        TaskBridgeStub adListener = new TaskBridgeStub() {
            // 奖励到账：回传金额与信息后展示广告
            @Override
            public void resetWith(String amount, String message) {
                super.resetWith(amount, message);
                resultCallback.invoke(amount != null ? Double.parseDouble(amount) : 0.0,
                        message != null ? message : "");
                // The reward is passed on first, and only then is the ad shown.
                displayAd(ConfigPrefsWatcher.this);
            }

            @Override
            public void release() {
                super.release();
                // After a close, the channel is notified and a fresh ad view is created for the
                // next showAd.
                ChannelManager.getAdsChannel().notifyClosed();
                reloadAdView(ConfigPrefsWatcher.this);
            }

            @Override
            public void notifyChange() {
                super.notifyChange();
            }

            @Override
            public void refresh() {
                super.refresh();
            }

            @Override
            public void resume() {
                super.resume();
            }
        };
        IAdsChannel channel = ChannelManager.getAdsChannel();
        // Without an Activity, the channel receives a null activity.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        channel.loadAd(activity, adListener);
    }

    /**
     * The dialog text comes from the decoded string, and onDismiss is passed through unchanged.
     */
    public final void showDismissDialog(Function0<Unit> onDismiss) {
        AutoDismissDialog dialog = new AutoDismissDialog(context, StringHelper.decodeString(""),
                        onDismiss);
        dialog.show();
    }

    // success 为 true 时触发关闭回调，否则回传奖励结果
    public final void onResult(boolean success, double amount, String message) {
        // Dismissing first stops the ads and the timer before either callback runs, so a callback
        // that reopens UI does not meet a live countdown.
        dismiss();

        if (success) {
            Function0<Unit> dismissCallback = this.dismissCallback;
            if (dismissCallback != null) {
                dismissCallback.invoke();
            }
        } else {
            Function2<Double, String, Unit> resultCallback = this.resultCallback;
            if (resultCallback != null) {
                resultCallback.invoke(amount, message);
            }
        }
    }


    /**
     * Static helpers take the instance as their first argument; the click and timer lambdas call
     * these instead of the instance methods.
     */
    public static final void onCloseClick(ConfigPrefsWatcher dialogInstance, View view) {
        dialogInstance.tryShowAd();
    }

    public static final void onConfirmClick(ConfigPrefsWatcher dialogInstance, View view) {
        // Mask 6 sets bits 2 and 4, so onResult receives amount 0.0 and an empty message in place
        // of the null.
        onResult$default(dialogInstance, true, 0.0, null, 6, null);
    }

    public static final void onAdClick(ConfigPrefsWatcher dialogInstance, View view) {
        // When enabled, progress is refreshed only after DialogLauncher's callback runs; otherwise
        // a toast is shown and progress stays unchanged.
        if (ChannelManager.getHomeChannel().isEnabled()) {
            DialogLauncher.INSTANCE.show(dialogInstance.context, () -> {
                updateProgress(dialogInstance);
                return Unit.INSTANCE;
            });
        } else {
            Context appContext = AppInfo.getContext();
            ToastDisplay.show$default(appContext,
                    StringHelper.decodeString(""),
                    0, 4, null);
        }
    }

    private static View createView(Context ctx) {
        // Because a root is given, View.inflate attaches the layout to the new FrameLayout and
        // returns that wrapper as the dialog view.
        return View.inflate(ctx, LayoutIds.dialogAdProgress, new FrameLayout(ctx));
    }

    public static final void onResult(ConfigPrefsWatcher dialogInstance, boolean success, double amount, String message) {
        dialogInstance.onResult(success, amount, message);
    }

    public static final void updateProgress(ConfigPrefsWatcher dialogInstance) {
        dialogInstance.refreshProgress();
    }

    public static final void reloadAdView(ConfigPrefsWatcher dialogInstance) {
        dialogInstance.loadAdView();
    }

    public static final void onCountdownFinished(ConfigPrefsWatcher dialogInstance) {
        dialogInstance.tryShowAd();
    }

    // 按掩码位补默认参数：2 对应金额，4 对应信息
    public static void onResult$default(ConfigPrefsWatcher dialogInstance, boolean success, double amount,
                                        String message, int mask, Object marker) {
        // For example, mask 2 keeps the message but forces amount 0.0, and mask 0 passes both
        // values through.
        dialogInstance.onResult(success, (mask & 2) != 0 ? 0.0 : amount, (mask & 4) != 0 ? "" : message);
    }

    public static final void displayAd(ConfigPrefsWatcher dialogInstance) {
        dialogInstance.showAd();
    }

}
