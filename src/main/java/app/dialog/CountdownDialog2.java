/*
 * A dialog that shows a stored counter from UsageStats and, while the recorded time is under an
 * hour old, a per-second countdown to the end of that hour. onCreate binds the click handlers and
 * a dismiss listener, and show() then calls startCountdown, which fills in the count and either
 * starts the inner timer or writes a fixed finished text. The timer field is shared with the
 * dismiss listener, which cancels it when the dialog closes.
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

import java.text.DecimalFormat;

import app.autostart.StringHelper;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;
import app.ui.dialog.BaseDialog;
import app.util.time.UsageStats;
import app.device.util.ToastDisplay;

public final class CountdownDialog2
extends BaseDialog {
    /**
     * Set only by startCountdown when a countdown is due, and cleared on dismissal.
     */
    public CountDownTimer countdownTimer;

    public CountdownDialog2(final Context context) {
        super(context, CountdownDialog2.inflateView(context), -1, 0, 0, 24, null);
    }

    private static View inflateView(Context context) {
        View inflatedView = View.inflate(context, LayoutIds.countdownDialog2Layout, new FrameLayout(context));
        return inflatedView;
    }

    /**
     * Cancelling stops onTick and onFinish from firing after the dialog has closed.
     */
    public static final void onDismissed(CountdownDialog2 dialog, DialogInterface dialogInterface) {
        CountDownTimer countDownTimer = dialog.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dialog.countdownTimer = null;
    }

    public static final void onCloseClicked(CountdownDialog2 dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The limit is checked first, so once it is reached the count never grows even if the time has
     * elapsed; only the first two branches show a toast, and every branch dismisses.
     */
    public static final void onActionClicked(CountdownDialog2 dialog, View view) {
        String string;
        if (UsageStats.INSTANCE.isCountALimitReached()) {
            string = "";
        } else if (UsageStats.INSTANCE.isTimeBElapsed()) {
            int count = UsageStats.INSTANCE.incrementCountA();
            TextView countText = dialog.findViewById(ViewIds.countTextId);
            if (countText != null) {
                countText.setText(StringHelper.decodeString("") + count + StringHelper.decodeString(""));
            }
            string = "";
        } else {
            dialog.dismiss();
            return;
        }
        ToastDisplay.show(view.getContext(), StringHelper.decodeString(string), 0);
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.bindViews();
        this.setOnDismissListener(dialogInterface -> CountdownDialog2.onDismissed(this, dialogInterface));
    }

    @Override
    public void show() {
        super.show();
        this.startCountdown();
    }

    /**
     * The close button is guarded for null, but the action area is cast and used directly, so the
     * layout must contain it.
     */
    public final void bindViews() {
        ImageView closeButton = this.findViewById(ViewIds.closeButtonId);
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> CountdownDialog2.onCloseClicked(this, view));
        }
        ((FrameLayout)this.findViewById(ViewIds.actionLayoutId)).setOnClickListener(view -> CountdownDialog2.onActionClicked(this, view));
    }

    public final void startCountdown() {
        int count = UsageStats.INSTANCE.getCountA();
        TextView countText = this.findViewById(ViewIds.countTextId);
        if (countText != null) {
            countText.setText(StringHelper.decodeString("") + count + StringHelper.decodeString(""));
        }
        // When no countdown is due, no timer is created and the timer text gets a fixed text
        // instead.
        if (UsageStats.INSTANCE.isTimeBElapsed() || UsageStats.INSTANCE.isCountALimitReached()) {
            ((TextView)this.findViewById(ViewIds.timerTextId)).setText(StringHelper.decodeString(""));
        } else {
            // Time left of one hour since the recorded time
            long remaining = 3600000L - (System.currentTimeMillis() - UsageStats.INSTANCE.getTimeB());
            // Example: with time B recorded 20 minutes ago, the remaining time is 3600000 -
            // 1200000 = 2400000 ms, a 40 minute countdown.
            this.countdownTimer = new CountdownTickTimer(remaining);
            CountDownTimer countDownTimer = this.countdownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    /**
     * Fires every 1000 ms and writes the timer text through the enclosing dialog.
     */
    public final class CountdownTickTimer
    extends CountDownTimer {
        public CountdownTickTimer(long millisInFuture) {
            super(millisInFuture, 1000L);
        }

        @Override
        public void onFinish() {
            TextView timerText = CountdownDialog2.this.findViewById(ViewIds.timerTextId);
            timerText.setText(StringHelper.decodeString(""));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DecimalFormat decimalFormat = new DecimalFormat(StringHelper.decodeString(""));
            // Example: with 2465000 ms left, seconds is 2465000 % 60000 / 1000 = 5 and minutes is
            // 2465000 / 60000 = 41.
            long seconds = millisUntilFinished % 60000L / 1000;
            long minutes = millisUntilFinished % 3600000L / 60000;
            // In the last minute only the seconds part is shown.
            if (minutes == 0L) {
                TextView timerText = CountdownDialog2.this.findViewById(ViewIds.timerTextId);
                timerText.setText(decimalFormat.format(seconds) + StringHelper.decodeString(""));
            } else {
                TextView timerText = CountdownDialog2.this.findViewById(ViewIds.timerTextId);
                timerText.setText(decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds) + StringHelper.decodeString(""));
            }
        }
    }
}
