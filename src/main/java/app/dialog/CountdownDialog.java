/*
 * Shows a dialog with a counter and a countdown to the end of a one-hour window, timed from the
 * value stored in UsageStats.INSTANCE. Each show() refreshes the counter. Unless that hour has
 * passed or the count limit is reached, it also starts a TickTimer that rewrites the content text
 * once a second. Dismissing the dialog cancels and clears that timer through the shared timer
 * field. The confirm button increments the shared count only when the limit is not reached and the
 * hour has elapsed, and every path through it closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

import app.autostart.StringHelper;
import app.device.AppInfo;
import app.device.util.ToastDisplay;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;
import app.ui.dialog.BaseDialog;
import app.util.time.UsageStats;

/**
 * 倒计时对话框
 *
 * <p>内部 TickTimer 每秒回调一次，更新剩余时间文案。</p>
 */
public final class CountdownDialog extends BaseDialog {

    /**
     * Holds the running countdown so the dismiss listener can cancel it; it stays null until
     * startCountdown creates one and is set back to null after each dismissal.
     */
    public CountDownTimer timer;

    public CountdownDialog(Context ctx) {
        super(ctx, createContentView(ctx), -1, 0, 0, 24, null);
    }

    private static View createContentView(Context ctx) {
        // Because a fresh FrameLayout is passed as the parent, the inflated layout is attached to
        // it and that FrameLayout is the view returned.
        return View.inflate(ctx, LayoutIds.layout_countdown_dialog, new FrameLayout(ctx));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
        // 对话框消失时取消定时器
        setOnDismissListener(d -> cancelTimer(this, d));
    }

    @Override
    public void show() {
        super.show();
        // 每次展示都重新计算剩余时间
        startCountdown();
    }

    public final void bindClickListeners() {
        // PS: 关闭按钮
        ImageView ivClose = findViewById(ViewIds.iv_close);
        if (ivClose != null) ivClose.setOnClickListener(v -> onCloseClick(this, v));

        // PS: 确认按钮
        FrameLayout btnConfirm = findViewById(ViewIds.btn_confirm);
        if (btnConfirm != null) btnConfirm.setOnClickListener(v -> onConfirmClick(this, v));
    }

    public static final void onCloseClick(CountdownDialog self, View v) {
        self.dismiss();
    }

    public static final void onConfirmClick(CountdownDialog self, View v) {
        // The limit check comes first, so once the limit is reached the count is never incremented
        // again, whatever the elapsed-time state.
        if (UsageStats.INSTANCE.isCountCLimitReached()) {
            Context ctx = AppInfo.getContext();
            ToastDisplay.show(ctx, StringHelper.decodeString(""), Toast.LENGTH_SHORT);
            self.dismiss();
            return;
        }
        if (!UsageStats.INSTANCE.isTimeAElapsed()) {
            self.dismiss();
            return;
        }
        // Reached only when the limit is not reached and the hour has elapsed; the new count
        // returned here is shown between two decoded text pieces, matching what startCountdown
        // displays.
        int n = UsageStats.INSTANCE.incrementCountC();
        TextView tvCount = self.findViewById(ViewIds.tv_count);
        if (tvCount != null) {
            tvCount.setText(StringHelper.decodeString("") + n + StringHelper.decodeString(""));
        }
        Context ctx = AppInfo.getContext();
        ToastDisplay.show(ctx, StringHelper.decodeString(""), Toast.LENGTH_SHORT);
        self.dismiss();
    }

    /**
     * 显示次数，并在需要时启动一小时倒计时
     */
    public final void startCountdown() {
        int n = UsageStats.INSTANCE.getCountC();
        TextView tvCount = findViewById(ViewIds.tv_count);
        if (tvCount != null) {
            tvCount.setText(StringHelper.decodeString("") + n + StringHelper.decodeString(""));
        }
        // If the hour is already over or the limit is reached, no timer is created and the final
        // decoded text takes the place of the countdown.
        if (UsageStats.INSTANCE.isTimeAElapsed() || UsageStats.INSTANCE.isCountCLimitReached()) {
            TextView tvTxt = findViewById(ViewIds.text_content);
            if (tvTxt != null) tvTxt.setText(StringHelper.decodeString(""));
            return;
        }
        // Remaining time is one hour minus the time since getTimeA(); for example, if that was 20
        // minutes ago, ms = 3,600,000 - 1,200,000 = 2,400,000, which gives a 40-minute countdown.
        long ms = (60 * 60 * 1000) - (System.currentTimeMillis() - UsageStats.INSTANCE.getTimeA());
        timer = new TickTimer(ms);
        if (timer != null) {
            timer.start();
        }
    }

    public static final void cancelTimer(CountdownDialog self, DialogInterface d) {
        if (self.timer != null) {
            self.timer.cancel();
        }
        // Clearing the field lets the next show() start from a fresh timer.
        self.timer = null;
    }

    /**
     * 倒计时定时器（每秒回调一次）
     */
    public final class TickTimer extends CountDownTimer {

        public TickTimer(long ms) {
            // Calls onTick every 1000 ms with the milliseconds left, then calls onFinish when ms
            // has run out.
            super(ms, 1000L);
        }

        @Override
        public void onTick(long ms) {
            DecimalFormat df = new DecimalFormat(StringHelper.decodeString(""));
            // Splits the remaining time into seconds within the minute and minutes within the
            // hour; for example, 2,405,000 ms gives ss = 5 and mm = 40, and any whole hours are
            // dropped.
            long ss = ms % (1000 * 60) / 1000;
            long mm = ms % (1000 * 60 * 60) / (1000 * 60);
            // With under a minute left only the seconds are shown, so 42,000 ms gives mm = 0 and
            // ss = 42, and df formats just the 42.
            if (mm == 0) {
                // PS: 不足 1 分钟，只显示秒
                TextView tvDes = findViewById(ViewIds.text_content);
                if (tvDes != null) tvDes.setText(df.format(ss) + StringHelper.decodeString(""));
            } else {
                // PS: 按分:秒显示剩余
                TextView tvDes = findViewById(ViewIds.text_content);
                if (tvDes != null) tvDes.setText(df.format(mm) + ":" + df.format(ss) + StringHelper.decodeString(""));
            }
        }

        @Override
        public void onFinish() {
            // When time runs out, this writes final text into the same view that startCountdown
            // fills when the window has already passed.
            TextView tvDes = findViewById(ViewIds.text_content);
            if (tvDes != null) tvDes.setText(StringHelper.decodeString(""));
        }
    }
}
