/*
 * A non-cancelable dialog that, for the PopType it is built with, hands a root FrameLayout to a
 * page-specific ads-channel or wallet-video call on creation and calls the matching release or
 * action method when closed. Showing it starts a six-second seconds timer that writes into the
 * banner view and, when it finishes, swaps the banner for the coin and close views. 200 ms after
 * showing, a 12-second oscillating number animation runs on the reward icon. Both clickable views
 * log a page event and end in closeAndReport, which dismisses, releases the page content, calls
 * onDismiss and posts a Payload on the default EventBus.
 */
package app.core.main.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import app.autostart.StringHelper;
import app.ui.dialog.BaseDialog;
import app.core.main.ui.BaseFragment;
import app.ad.res.IdRes2;
import app.ad.res.LayoutRes2;
import app.core.client.main.util.timer.SecondsCountDownTimer;
import app.autostart.ui.core.pop.PopType;
import app.analytics.EventReporter;
import app.analytics.ChannelManager;
import app.cache.flags.Payload;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;

public final class ReportUtil extends BaseDialog {
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onShow;
    /**
     * Selects the branch in bindPageContent, runPageAction, showPageMessage and showPageToast; a
     * null value makes each of those switches throw NullPointerException.
     */
    public PopType pageType;
    /**
     * Set by startCycleAnimation, cancelled by setCountdownText and dismiss, and cleared to null
     * only by dismiss.
     */
    public ValueAnimator animator;
    /**
     * Kept so dismiss can cancel the running timer; assignable to CountDownTimer there.
     */
    public SecondsCountDownTimer countdownTimer;

    // Inflated here so the view can be handed to the base dialog constructor.
    private static final View createContentView(Context context) {
        // Because a root is given, View.inflate attaches the layout to the new FrameLayout and
        // returns that FrameLayout, so the dialog's content view is this wrapper.
        View view = View.inflate(context, LayoutRes2.layoutDialog, new FrameLayout(context));
        return view;
    }

    /**
     * Runs from setupListeners inside onCreate, after the content view exists, so the rootView
     * lookup can succeed; PopType values without a case leave the container untouched.
     */
    public final void bindPageContent() {
        switch (pageType) {

            case SIGN_IN:
                ChannelManager.getAdsChannel().showSignInAd((FrameLayout) findViewById(IdRes2.rootView), null);
                break;
            case NEW_COMER:
                ChannelManager.getAdsChannel().showNewComerAd((FrameLayout) findViewById(IdRes2.rootView), null);
                break;
            case PUNCH:
                ChannelManager.getAdsChannel().showPunchAd((FrameLayout) findViewById(IdRes2.rootView), null);
                break;
            case WALLET_WATCH_VIDEO:
                BaseFragment.walletVideo.show((FrameLayout) findViewById(IdRes2.rootView));
                break;
            case WALLET_RED_PACKAGE:
                ChannelManager.getAdsChannel().showWalletRedPackageAd((FrameLayout) findViewById(IdRes2.rootView), null);
                break;
            case WITHDRAW_EARN:
                ChannelManager.getAdsChannel().showWithdrawEarnAd((FrameLayout) findViewById(IdRes2.rootView), null);
                break;
            case HOME_POP:
                ChannelManager.getAdsChannel().showHomePopAd((FrameLayout) findViewById(IdRes2.rootView), null);
                break;
            case SEVEN_DAY_REWARD:
                ChannelManager.getAdsChannel().showSevenDayRewardAd((FrameLayout) findViewById(IdRes2.rootView), null);
                break;
            case LUCK_CARD:
                ChannelManager.getAdsChannel().showLuckCardAd((FrameLayout) findViewById(IdRes2.rootView), null);
                break;
            case PHRASE_RPG:
                ChannelManager.getAdsChannel().showPhraseRpgAd((FrameLayout) findViewById(IdRes2.rootView), null);
                break;
            case CHARGE_RESULT:
                ChannelManager.getAdsChannel().showChargeResultAd((FrameLayout) findViewById(IdRes2.rootView), null);
                break;
        }
    }

    /**
     * Mirrors bindPageContent case for case and runs from closeAndReport after dismiss.
     */
    public final void runPageAction() {
        switch (pageType) {

            case SIGN_IN:
                ChannelManager.getAdsChannel().releaseSignInAd();
                break;
            case NEW_COMER:
                ChannelManager.getAdsChannel().releaseNewComerAd();
                break;
            case PUNCH:
                ChannelManager.getAdsChannel().releasePunchAd();
                break;
            case WALLET_WATCH_VIDEO:
                BaseFragment.walletVideo.runAction();
                break;
            case WALLET_RED_PACKAGE:
                ChannelManager.getAdsChannel().releaseWalletRedPackageAd();
                break;
            case WITHDRAW_EARN:
                ChannelManager.getAdsChannel().releaseWithdrawEarnAd();
                break;
            case HOME_POP:
                ChannelManager.getAdsChannel().releaseHomePopAd();
                break;
            case SEVEN_DAY_REWARD:
                ChannelManager.getAdsChannel().releaseSevenDayRewardAd();
                break;
            case LUCK_CARD:
                ChannelManager.getAdsChannel().releaseLuckCardAd();
                break;
            case PHRASE_RPG:
                ChannelManager.getAdsChannel().releasePhraseRpgAd();
                break;
            case CHARGE_RESULT:
                ChannelManager.getAdsChannel().releaseChargeResultAd();
                break;
        }
    }

    /**
     * Any of the three callbacks may be null; each use checks for null first.
     */
    public ReportUtil(
            Context context,
            PopType pageType,
            Function0<Unit> onDismiss,
            Function0<Unit> onShow,
            Function0<Unit> onConfirm) {
        // Kotlin default-argument constructor; the zeros stand in for the defaulted parameters.
        super(context, createContentView(context), -1, 0, 0, 24, null);
        this.pageType = pageType;
        this.onDismiss = onDismiss;
        this.onShow = onShow;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first so the views that setupListeners looks up exist.
        super.onCreate(savedInstanceState);
        setupListeners();
    }

    public final void setupListeners() {
        // With both flags off, neither back nor an outside touch closes the dialog; only the two
        // click handlers or an outside dismiss call do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Dialog.onCreate runs on the first show only, so onShow fires once per instance, before
        // the page content is bound.
        Function0<Unit> showListener = onShow;
        if (showListener != null) {
            showListener.invoke();
        }
        bindPageContent();


        // nameView acts as the close control and coinView as the action control; both are hidden
        // or shown by showResultViews.
        ImageView closeView = findViewById(IdRes2.nameView);
        if (closeView!= null) {
            closeView.setOnClickListener(v -> onCloseClicked(this, v));
        }

        TextView actionView = findViewById(IdRes2.coinView);
        if (actionView != null) {
            actionView.setOnClickListener(v -> onActionClicked(this, v));
        }

    }

    @Override
    public void show() {
        // super.show triggers onCreate on first use, so the views exist before the timer and the
        // lookup below touch them.
        super.show();
        final class RevealAction extends Lambda implements Function0 {
            public RevealAction() {
                super(0);
            }
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }
            public final void invoke_2() {
                ReportUtil.revealContent(ReportUtil.this);
            }
        }
        // RevealAction adapts revealContent to the Function0 the timer calls when it finishes.
        startCountdownTimer(new RevealAction());

        ImageView closeView = findViewById(IdRes2.nameView);
        if (closeView != null) {
            // The animation starts 200 ms after showing and only if the close view is present to
            // post from.
            closeView.postDelayed(() -> beginCountdown(this), 200L);
        }
    }

    /**
     * Called when the six-second timer finishes; INVISIBLE keeps the banner's space in the layout.
     */
    public final void showResultViews() {
        TextView bannerView = findViewById(IdRes2.bannerView);
        if (bannerView != null) {
            bannerView.setVisibility(View.INVISIBLE);
        }

        TextView coinView = findViewById(IdRes2.coinView);
        if (coinView != null) {
            coinView.setVisibility(View.VISIBLE);
        }

        ImageView nameView = findViewById(IdRes2.nameView);
        if (nameView != null) {
            nameView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * dismiss runs first so the animator and timer are cancelled before the page content is
     * released and the listener and EventBus subscribers are told.
     */
    public final void closeAndReport() {
        dismiss();
        runPageAction();
        Function0<Unit> dismissListener = onDismiss;
        if (dismissListener  != null) {
            dismissListener.invoke();
        }
        EventBus.getDefault().post(new Payload());
    }

    /**
     * Logs only for SIGN_IN and NEW_COMER; every other page type returns without logging. Used by
     * the close click.
     */
    public final void showPageMessage() {
        PopType type = pageType;
        String message;
        switch (type) {
            case SIGN_IN:
                message = "";
                break;
            case NEW_COMER:
                message = "";
                break;
            default:
                return;
        }
        // Kotlin default-argument call: only the message is passed, the rest take their defaults.
        EventReporter.logEvent$default(StringHelper.decodeString(message), null, null, null, null, null, null, null, null,
                null, null, null, null,  null, null, null, null,
                131070, null);
    }


    /**
     * Logs for SIGN_IN, NEW_COMER and PUNCH only. Used by the action click before onConfirm.
     */
    public final void showPageToast() {
        PopType type = pageType;
        String message;
        switch (type) {
            case SIGN_IN:
                message = "";
                break;
            case NEW_COMER:
                message = "";
                break;
            case PUNCH:
                message = "";
                break;
            default:
                return;
        }
        // The mask 131070 is 2^17 - 2: bit 0 is clear because the message is given, and bits 1 to
        // 16 are set for the sixteen nulls that take defaults.
        EventReporter.logEvent$default(StringHelper.decodeString(message), null, null, null, null, null, null, null, null,
        null, null, null, null,  null, null, null, null,
                131070, null);
    }

    /**
     * Ends the animation stage: cancels the animator, removes the reward icon from layout with
     * GONE and writes the seconds into progressBar. beginCountdown passes 0.
     */
    public final void setCountdownText(int seconds) {
        TextView progressBar = findViewById(IdRes2.progressBar);
        ViewGroup.LayoutParams progressBarLayoutParams = progressBar != null ? progressBar.getLayoutParams() : null;
        if (progressBarLayoutParams != null) {
            progressBarLayoutParams.width = -2;
        }
        ValueAnimator animation = animator;
        if (animation != null) {
            animation.cancel();
        }

        TextView rewardIcon = findViewById(IdRes2.rewardIcon);
        if (rewardIcon != null) {
            rewardIcon.setVisibility(View.GONE);
        }
        TextView countdownView = findViewById(IdRes2.progressBar);
        if (countdownView!= null) {
            countdownView.setText(String.valueOf(seconds));
        }
    }

    public final void startCycleAnimation(TextView target, Number duration, long rampUp, Function0<Unit> onComplete) {
        // The value runs from 100 to the given duration over rampUp ms. With 999 and 12000,
        // CycleInterpolator(100) gives 100 sine cycles of 120 ms each, so at 30 ms the fraction is
        // 1 and the value 999, and at 90 ms the fraction is -1 and the value 100 + 899 * -1 =
        // -799.
        animator = ValueAnimator.ofFloat(100.0F, duration.floatValue()).setDuration(rampUp);
        // The middle fragment depends on whether duration is a Float. beginCountdown passes the
        // Integer 999, so the second choice is used. The result ends in 'f' and is used as the
        // String.format pattern.
        String format = new StringBuilder().append(StringHelper.decodeString(""))
                .append(StringHelper.decodeString(duration instanceof Float ? "" : ""))
                .append('f').toString();
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.setInterpolator(new CycleInterpolator(100.0F));
        }
        ValueAnimator animator2 = this.animator;
        if (animator2 != null) {
            animator2.addUpdateListener(updated -> updateAnimatedText(target, format, updated));
        }
        ValueAnimator animator3 = this.animator;
        if (animator3 != null) {
            animator3.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    target.setText(StringHelper.decodeString("QA=="));
                    Function0<Unit> completeListener = onComplete;
                    if (completeListener != null) {
                        completeListener.invoke();
                    }
                }
            });
        }
        ValueAnimator animator4 = this.animator;
        if (animator4 != null) {
            animator4.start();
        }
    }

    /**
     * Runs for 6000 ms with 1000 ms ticks. Each tick writes the long the timer passes between two
     * decoded fragments in the banner view, and the finish lambda calls onFinish.
     */
    public final void startCountdownTimer(Function0<Unit> onFinish) {
        final class TickAction extends Lambda implements Function1 {
            public TickAction() {
                super(1);
            }
            @Override
            public Object invoke(Object obj) {
                invoke(((Number) obj).longValue());
                return Unit.INSTANCE;
            }
            public final void invoke(long countDownInterval) {
                TextView bannerView = findViewById(IdRes2.bannerView);
                if (bannerView != null) {
                    bannerView.setText(StringHelper.decodeString("") + countDownInterval + "");
                }
            }
        }
        SecondsCountDownTimer secondsCountDownTimer = new SecondsCountDownTimer(6000L, 1000L,
                new TickAction(),
                () -> {
                    onFinish.invoke();
                    return Unit.INSTANCE;
                });
        countdownTimer = secondsCountDownTimer;
        if (secondsCountDownTimer != null) {
            secondsCountDownTimer.start();
        }
    }

    /**
     * Clearing both fields after cancelling means a second dismiss finds nothing to cancel; a
     * later show creates a new timer and animator.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        this.animator = null;
        CountDownTimer countdownTimer = this.countdownTimer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        this.countdownTimer = null;
    }

    /**
     * Only Float values are shown. Any value below 100, such as the -799 trough, is shown as 112,
     * and the absolute value is formatted, so the text stays in the 100 to 999 range for a 999
     * run.
     */
    public static final void updateAnimatedText(TextView targetTextView, String format, ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        if (animatedValue instanceof Float) {
            // Values below 100 are shown as 112.
            Object value = ((Number) animatedValue).floatValue() < 100.0F ? Float.valueOf(112.0F) : animatedValue;
            String s = String.format(format, Arrays.copyOf(new Object[]{Float.valueOf(Math.abs(((Number) value).floatValue()))}, 1));
            targetTextView.setText(s);
        }
    }

        public static final void revealContent(ReportUtil dialog) {
        dialog.showResultViews();
     }
    /**
     * Runs on the close view's queue 200 ms after show; on completion the text is replaced by 0
     * and the icon is hidden.
     */
    public static final void beginCountdown(ReportUtil dialog) {
        TextView rewardIcon = dialog.findViewById(IdRes2.rewardIcon);
        if (rewardIcon != null) {
            dialog.startCycleAnimation(rewardIcon, 999, 12_000L, () -> {
                dialog.setCountdownText(0);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Closes without calling onConfirm; only onDismiss runs, via closeAndReport.
     */
    public static final void onCloseClicked(ReportUtil dialog, View view) {
        dialog.showPageMessage();
        dialog.closeAndReport();
    }

    /**
     * onConfirm runs before closeAndReport, so it precedes dismissal, the page release and
     * onDismiss.
     */
    public static final void onActionClicked(ReportUtil dialog, View view) {
        dialog.showPageToast();
        Function0<Unit> confirm = dialog.onConfirm;
        if (confirm != null) {
            confirm.invoke();
        }
        dialog.closeAndReport();
    }
}
