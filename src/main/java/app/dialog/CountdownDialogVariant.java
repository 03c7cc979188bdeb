/*
 * A dialog that reads counter B and time D from UsageStats, shows the count, and counts down the
 * rest of the hour that began at time D. show() calls startCountdown after onCreate has wired the
 * close button, the action area and a dismiss listener. A tap on the action area may add one to
 * the count and show a toast, and the dialog is then dismissed. The timer lives in a field that
 * startCountdown sets and the dismiss listener cancels and clears.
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

public final class CountdownDialogVariant
extends BaseDialog {
    /**
     * Stays null when the dialog opened with the hour over or the limit reached.
     */
    public CountDownTimer countdownTimer;

    public CountdownDialogVariant(final Context context) {
        super(context, CountdownDialogVariant.inflateView(context), -1, 0, 0, 24, null);
    }

    private static View inflateView(Context context) {
        View inflatedView = View.inflate(context, LayoutIds.countdownVariantLayout, new FrameLayout(context));
        return inflatedView;
    }

    /**
     * Nulling the field after cancel leaves no running timer tied to the closed dialog.
     */
    public static final void onDismissed(CountdownDialogVariant dialog, DialogInterface dialogInterface) {
        CountDownTimer countDownTimer = dialog.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dialog.countdownTimer = null;
    }

    public static final void onCloseClicked(CountdownDialogVariant dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The order matters: with the limit reached nothing is incremented; otherwise, if time D has
     * elapsed, the count is raised and shown before the toast; in any other case the dialog simply
     * closes with no toast.
     */
    public static final void onActionClicked(CountdownDialogVariant dialog, View view) {
        String string;
        if (UsageStats.INSTANCE.isCountBLimitReached()) {
            string = "";
        } else if (UsageStats.INSTANCE.isTimeDElapsed()) {
            // The value returned by the increment is the one shown.
            int count = UsageStats.INSTANCE.incrementCountB();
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
        this.setOnDismissListener(dialogInterface -> CountdownDialogVariant.onDismissed(this, dialogInterface));
    }

    @Override
    public void show() {
        super.show();
        this.startCountdown();
    }

    /**
     * Only the close button is checked for null; a missing action area would fail at the cast.
     */
    public final void bindViews() {
        ImageView closeButton = this.findViewById(ViewIds.closeButtonId);
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> CountdownDialogVariant.onCloseClicked(this, view));
        }
        ((FrameLayout)this.findViewById(ViewIds.actionLayoutId)).setOnClickListener(view -> CountdownDialogVariant.onActionClicked(this, view));
    }

    public final void startCountdown() {
        int count = UsageStats.INSTANCE.getCountB();
        TextView countText = this.findViewById(ViewIds.countTextId);
        if (countText != null) {
            countText.setText(StringHelper.decodeString("") + count + StringHelper.decodeString(""));
        }
        // Either condition alone skips the timer and shows a fixed text.
        if (UsageStats.INSTANCE.isTimeDElapsed() || UsageStats.INSTANCE.isCountBLimitReached()) {
            ((TextView)this.findViewById(ViewIds.timerTextId)).setText(StringHelper.decodeString(""));
        } else {
            // Time left of one hour since the recorded time
            long remaining = 3600000L - (System.currentTimeMillis() - UsageStats.INSTANCE.getTimeD());
            // Example: with time D recorded 45 minutes ago, the remaining time is 3600000 -
            // 2700000 = 900000 ms, a 15 minute countdown.
            this.countdownTimer = new CountdownVariantTickTimer(remaining);
            CountDownTimer countDownTimer = this.countdownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    /**
     * Counts down from the given time in 1000 ms steps.
     */
    public final class CountdownVariantTickTimer
    extends CountDownTimer {
        public CountdownVariantTickTimer(long millisInFuture) {
            super(millisInFuture, 1000L);
        }

        /**
         * Replaces the countdown with a fixed text once no time is left.
         */
        @Override
        public void onFinish() {
            TextView timerText = CountdownDialogVariant.this.findViewById(ViewIds.timerTextId);
            timerText.setText(StringHelper.decodeString(""));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DecimalFormat decimalFormat = new DecimalFormat(StringHelper.decodeString(""));
            // Example: with 905000 ms left, seconds is 905000 % 60000 / 1000 = 5 and minutes is
            // 905000 / 60000 = 15, so the text holds both parts joined by a colon.
            long seconds = millisUntilFinished % 60000L / 1000;
            long minutes = millisUntilFinished % 3600000L / 60000;
            // Below one minute, the minutes and colon are left out.
            if (minutes == 0L) {
                TextView timerText = CountdownDialogVariant.this.findViewById(ViewIds.timerTextId);
                timerText.setText(decimalFormat.format(seconds) + StringHelper.decodeString(""));
            } else {
                TextView timerText = CountdownDialogVariant.this.findViewById(ViewIds.timerTextId);
                timerText.setText(decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds) + StringHelper.decodeString(""));
            }
        }
    }
}
