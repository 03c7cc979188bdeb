/*
 * Shows a reward dialog that cannot be cancelled by touching outside or by the back key, and fills
 * a container with the ad channel's view for the current RewardType. On creation it runs a
 * 4-second progress bar with a countdown digit, then reveals the continue and skip buttons. show()
 * also starts a 12-second number animation on the times label after 200 ms. Either button reports
 * an analytics event, then calls dismissAndCallback, which cancels animations, cleans up, runs
 * onDismiss and posts a RewardDialogClosedEvent on the default EventBus.
 */
package app.main.lib.reward.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

import app.analytics.ChannelManager;
import app.analytics.EventReporter;
import app.main.ad.data.type.RewardType;
import app.main.ad.event.RewardDialogClosedEvent;
import app.ui.dialog.BaseDialog;
import app.main.lib.reward.R;
import app.autostart.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 奖励弹窗
 */
public final class RewardDialog extends BaseDialog {
    
    /**
     * May be null; invoked once at the end of setupViews, after the buttons, the progress
     * animation and the channel view are set up.
     */
    public final Function0<Unit> onShow;
    
    /**
     * May be null; invoked only from dismissAndCallback, so a plain dismiss() does not run it.
     */
    public final Function0<Unit> onDismiss;
    
    /**
     * Chooses the channel show/hide pair, which analytics event is logged, and whether a count of
     * zero gets a special label; it must be non-null wherever it is switched on.
     */
    public RewardType type;
    
    /**
     * Kept so the dismiss paths can cancel the progress run before it reaches 100; set to null
     * after each cancel.
     */
    public ValueAnimator progressAnimator;
    
    /**
     * Holds the number animation started by startTextAnimation; dismiss and setCountValue cancel
     * it so it stops writing to the label.
     */
    public ValueAnimator textAnimator;
    
    public RewardDialog(
        Context context,
        RewardType type,
        Function0<Unit> onShow,
        Function0<Unit> onDismiss
    ) {
        // View.inflate with a non-null root attaches dialog_reward to the new FrameLayout and
        // returns that FrameLayout, so the base dialog receives a wrapper around the layout.
        super(context, View.inflate(context, R.layout.dialog_reward, new FrameLayout(context)), -1, 0, 0, 24, null);
        
        this.type = type;
        this.onShow = onShow;
        this.onDismiss = onDismiss;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so findViewById can resolve the layout's views.
        setupViews();
    }
    
    @Override
    public void show() {
        super.show();
        // 延迟 200ms 后开始数字动画
        ImageView continueBtn = findViewById(R.id.iv_continue);
        if (continueBtn != null) {
            // The 200 ms delay is posted through the continue button, so the timer does not start
            // if that view is absent.
            continueBtn.postDelayed(() -> RewardDialog.this.startTimer(), 200);
        }
    }
    
    @Override
    public void dismiss() {
        super.dismiss();
        if (textAnimator != null) {
            textAnimator.cancel();
        }
        textAnimator = null;
        // Uses the same type switch as showRewardView, so the hide call matches the show call made
        // earlier.
        hideRewardView();
        FrameLayout container = findViewById(R.id.fl_container);
        if (container != null) {
            container.removeAllViews();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = null;
    }
    
    public final void setupViews() {
        // With both cancel routes off, the buttons are the only way out, and they always go
        // through dismissAndCallback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        
        ImageView continueBtn = findViewById(R.id.iv_continue);
        if (continueBtn != null) {
            continueBtn.setOnClickListener(v -> RewardDialog.this.onConfirmClick(v));
        }
        
        TextView skipBtn = findViewById(R.id.tv_skip);
        if (skipBtn != null) {
            skipBtn.setOnClickListener(v -> RewardDialog.this.onSkipClick(v));
        }
        
        // The callback fires when the progress value reaches 100 and swaps the progress area for
        // the buttons.
        startProgressAnimation(() -> {
            onProgressDone();
            return Unit.INSTANCE;
        });
        showRewardView();
        
        // 回调
        if (onShow != null) {
            onShow.invoke();
        }
    }
    
    public final void showRewardView() {
        // NEW_COMER and any other type, such as PUNCH, use the generic show call.
        switch (type) {
            case SIGN_IN:
                ChannelManager.getAdsChannel().showSignIn((FrameLayout) findViewById(R.id.fl_container), null);
                break;
            case SIGN_IN_EVERY_DAY:
                ChannelManager.getAdsChannel().showSignInEveryDay((FrameLayout) findViewById(R.id.fl_container), null);
                break;
            case NEW_COMER:
            default:
                ChannelManager.getAdsChannel().show((FrameLayout) findViewById(R.id.fl_container), null);
                break;
        }
    }
    
    public final void hideRewardView() {
        switch (type) {
            case SIGN_IN:
                ChannelManager.getAdsChannel().hideSignIn();
                break;
            case SIGN_IN_EVERY_DAY:
                ChannelManager.getAdsChannel().hideSignInEveryDay();
                break;
            case NEW_COMER:
            default:
                ChannelManager.getAdsChannel().hide();
                break;
        }
    }
    
    // ========== 动画 ==========
    
    public final void startProgressAnimation(Function0<Unit> onDone) {
        // Counts up to 100 over 4000 ms; each update goes to updateProgress.
        ValueAnimator animator = ValueAnimator.ofInt(100);
        progressAnimator = animator;
        if (animator != null) {
            animator.setDuration(4000);
        }
        if (progressAnimator != null) {
            progressAnimator.addUpdateListener(v -> RewardDialog.this.updateProgress(onDone, v));
        }
        if (progressAnimator != null) {
            progressAnimator.start();
        }
    }
    
    private void startTimer() {
        TextView timerText = findViewById(R.id.tv_times);
        if (timerText != null) {
            // Animates the times label toward 999 over 12000 ms.
            startTextAnimation(timerText, 999, 12000);
        }
    }
    
    private void updateProgress(Function0<Unit> onDone, ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        if (value instanceof Integer) {
            ProgressBar progressBar = findViewById(R.id.progress_bar);
            if (progressBar != null) {
                progressBar.setProgress((Integer) value);
            }
            
            // Only the exact end value 100 hides the countdown and runs onDone, so a run cancelled
            // early never reveals the buttons.
            if (Integer.valueOf(100).equals(value)) {
                TextView countDown = findViewById(R.id.tv_count_down);
                if (countDown != null) {
                    countDown.setVisibility(View.GONE);
                }
                onDone.invoke();
            } else {
                TextView countDown = findViewById(R.id.tv_count_down);
                if (countDown != null) {
                    countDown.setVisibility(View.VISIBLE);
                }
                TextView countDownText = findViewById(R.id.tv_count_down);
                if (countDownText != null) {
                    // Integer division makes the digit fall once every 25 points, about once per
                    // second: 0 and 24 show 4, 25 shows 3, 99 shows 1.
                    countDownText.setText(String.valueOf(4 - ((Integer) value / 25)));
                }
            }
        }
    }
    
    private void onProgressDone() {
        showContent();
    }
    
    public final void showContent() {
        ImageView continueBtn = findViewById(R.id.iv_continue);
        if (continueBtn != null) {
            continueBtn.setVisibility(View.VISIBLE);
        }
        ConstraintLayout progressContainer = findViewById(R.id.cl_progress);
        if (progressContainer != null) {
            progressContainer.setVisibility(View.GONE);
        }
        TextView skipBtn = findViewById(R.id.tv_skip);
        if (skipBtn != null) {
            skipBtn.setVisibility(View.VISIBLE);
        }
    }
    
    // ========== 动作 ==========
    
    private void onSkipClick(View view) {
        // Skip logs the reward event and continue logs the click event; both then close the same
        // way.
        reportReward();
        dismissAndCallback();
    }
    
    private void onConfirmClick(View view) {
        reportClick();
        dismissAndCallback();
    }
    
    public final void dismissAndCallback() {
        // Cancelling first stops later updates, so onDone cannot reveal the buttons on a closing
        // dialog.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = null;
        dismiss();
        if (onDismiss != null) {
            // Runs after dismiss has hidden the channel view and cleared the container; the
            // EventBus post follows for other listeners.
            onDismiss.invoke();
        }
        // 通知弹窗已关闭
        EventBus.getDefault().post(new RewardDialogClosedEvent());
    }
    
    public final void setCountValue(int value) {
        // Stops a running number animation so it cannot overwrite the value set here.
        if (textAnimator != null) {
            textAnimator.cancel();
        }
        TextView timesText = findViewById(R.id.tv_times);
        ViewGroup.LayoutParams params = null;
        if (timesText != null) {
            params = timesText.getLayoutParams();
        }
        if (params != null) {
            // Changes the width on the label's existing params object.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // A NEW_COMER count of zero shows a fixed decoded label instead of the digit 0.
        if (type == RewardType.NEW_COMER && value == 0) {
            TextView timesLabel = findViewById(R.id.tv_times);
            if (timesLabel != null) {
                timesLabel.setText(StringHelper.decodeString(""));
            }
        } else {
            TextView timesLabel = findViewById(R.id.tv_times);
            if (timesLabel != null) {
                timesLabel.setText(String.valueOf(value));
            }
        }
    }
    
    public final void startTextAnimation(TextView textView, Number limit, long duration) {
        
        float min = 100.0f;
        // Runs from 100 to limit; with limit 999 the span is 899.
        textAnimator = ValueAnimator.ofFloat(min, limit.floatValue()).setDuration(duration);
        // The format string used by formatCountdown is built from decoded pieces plus a trailing
        // "f"; whether limit is a Float chooses the middle piece.
        String str = StringHelper.decodeString("") + StringHelper.decodeString(limit instanceof Float ? "" : "") + "f";
        if (textAnimator != null) {
            // The cycle interpolator maps time to a sine over 100 cycles, so the fraction swings
            // between -1 and 1. With limit 999 the value ranges from 100 - 899 = -799 up to 999.
            textAnimator.setInterpolator(new CycleInterpolator(100.0f));
        }
        if (textAnimator != null) {
            textAnimator.addUpdateListener(valueAnimator -> RewardDialog.this.formatCountdown(textView, str, valueAnimator));
        }
        if (textAnimator != null) {
            textAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // When the run ends, this fixed text replaces the last animated number.
                    textView.setText(StringHelper.decodeString("QA=="));
                }
            });
        }
        if (textAnimator != null) {
            textAnimator.start();
        }
    }
    
    private static void formatCountdown(TextView textView, String format, ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        if (value instanceof Float) {
            // 低于 100 的值显示为 112
            Object copy = ((Number) value).floatValue() < 100.0f ? Float.valueOf(112.0f) : value;
            // abs keeps the shown number non-negative.
            Object[] args = {Float.valueOf(Math.abs(((Number) copy).floatValue()))};
            // The single boxed float is the only argument to the format.
            String text = String.format(format, Arrays.copyOf(args, 1));
            textView.setText(text);
        }
    }
    
    // ========== 上报 ==========
    
    public final void reportReward() {
        String eventId;
        // Only SIGN_IN, PUNCH and NEW_COMER log an event; any other type returns without
        // reporting.
        switch (type) {
            case SIGN_IN:
                eventId = "";
                break;
            case PUNCH:
                eventId = "";
                break;
            case NEW_COMER:
                eventId = "";
                break;
            default:
                return;
        }
        // Only the decoded event id is supplied; every other argument is passed as null.
        EventReporter.logEvent$default(StringHelper.decodeString(eventId), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    }
    
    public final void reportClick() {
        String eventId;
        // Unlike reportReward, PUNCH is not logged here; only SIGN_IN and NEW_COMER report a
        // click.
        switch (type) {
            case SIGN_IN:
                eventId = "";
                break;
            case NEW_COMER:
                eventId = "";
                break;
            default:
                return;
        }
        EventReporter.logEvent$default(StringHelper.decodeString(eventId), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    }
}
