/*
 * Shows a non-cancellable countdown dialog themed light or dark, with a close button, a confirm
 * button that plays a looping heart animation, and a CountdownView running for countdownMillis.
 * onCreate wires the views and starts the timer, so the view fields stay null until the dialog is
 * first created. Three paths end the flow: close and countdown end dismiss the dialog, while
 * confirm hands the dialog to confirmCallback without dismissing it. Each path clears
 * finishCallback, so it fires only when the countdown ends first.
 */
package app.dialog.countdown;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.iwgang.countdownview.CountdownView;

import app.ad.res.DrawableRes2;
import app.ad.res.IdRes2;
import app.ad.res.LayoutRes2;
import app.autostart.StringHelper;
import app.animation.heart.HeartAnimator;
import app.ui.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    /**
     * Gets this dialog and the darkMode flag; since confirm does not dismiss, closing the dialog
     * is left to this callback or the countdown.
     */
    public Function2<? super Dialog, ? super Boolean, Unit> confirmCallback;

    /**
     * Set in onCreate and null until then, which is why dismiss checks it before stopping.
     */
    public CountdownView countdownView;

    public final boolean darkMode;

    public final long countdownMillis;

    /**
     * Run at most once, on countdown end; every exit path sets it to null.
     */
    public Function0<Unit> finishCallback;

    public ImageView imageView;

    public CountdownDialog(Context context, boolean darkMode, long countdownMillis, Function0<Unit> finishCallback, Function2<? super Dialog, ? super Boolean, Unit> confirmCallback) {
        // inflate with a non-null root attaches the layout to the new FrameLayout and returns that
        // FrameLayout, which is the view BaseDialog receives.
        super(context, LayoutInflater.from(context).inflate(LayoutRes2.dialog_countdown, new FrameLayout(context)), -1, 0, 0, 24, null);

        this.darkMode = darkMode;
        this.countdownMillis = countdownMillis;
        this.finishCallback = finishCallback;
        this.confirmCallback = confirmCallback;
    }

    /**
     * Clears finishCallback before dismissing, so closing by hand never reports a finished
     * countdown.
     */
    public static final void onCloseClick(CountdownDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringHelper.decodeString(""));

        dialog.finishCallback = null;
        dialog.dismiss();
    }

    /**
     * Invokes finishCallback before clearing it, then dismisses, which also stops the countdown
     * view.
     */
    public static final void onCountdownEnd(CountdownDialog dialog, CountdownView it) {
        Intrinsics.checkNotNullParameter(dialog, StringHelper.decodeString(""));
        Function0<Unit> finishCallback = dialog.finishCallback;
        if (finishCallback != null) {
            finishCallback.invoke();
        }
        dialog.finishCallback = null;
        dialog.dismiss();
    }

    /**
     * Leaves the dialog open and the countdown running; if it later ends, onCountdownEnd only
     * dismisses because finishCallback is already null.
     */
    public static final void onConfirmClick(CountdownDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringHelper.decodeString(""));
        dialog.finishCallback = null;
        Function2<? super Dialog, ? super Boolean, Unit> confirmCallback = dialog.confirmCallback;
        if (confirmCallback != null) {
            Boolean darkModeValue = Boolean.valueOf(dialog.darkMode);
            confirmCallback.invoke(dialog, darkModeValue);
        }
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // Views are released after the base dismiss; the null checks let dismiss run before
        // onCreate has set the fields.
        super.dismiss();
        CountdownView countdownView = this.countdownView;
        if (countdownView != null) {
            if (countdownView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
                throw null;
            }
            countdownView.stop();
        }
        ImageView confirmButton = this.imageView;
        if (confirmButton != null) {
            HeartAnimator.cancelAnimation(confirmButton);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together these block back presses and outside taps, leaving only the buttons and the
        // countdown end to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((ConstraintLayout) findViewById(IdRes2.countdown_root)).setBackgroundResource(this.darkMode ? DrawableRes2.bg_countdown_dark : DrawableRes2.bg_countdown_light);
        ((ImageView) findViewById(IdRes2.countdown_image)).setBackgroundResource(this.darkMode ? DrawableRes2.countdown_image_dark : DrawableRes2.countdown_image_light);
        ((TextView) findViewById(IdRes2.countdown_text)).setBackgroundResource(this.darkMode ? DrawableRes2.countdown_text_dark : DrawableRes2.countdown_text_light);
        ((ImageView) findViewById(IdRes2.countdown_icon)).setBackgroundResource(this.darkMode ? DrawableRes2.countdown_icon_dark : DrawableRes2.countdown_icon_light);
        ((ImageView) findViewById(IdRes2.countdown_close)).setOnClickListener(v -> this.onCloseClick(CountdownDialog.this, v));
        View view = findViewById(IdRes2.countdown_view);
        Intrinsics.checkNotNullExpressionValue(view, StringHelper.decodeString(""));
        CountdownView countdownView = (CountdownView) view;
        this.countdownView = countdownView;
        if (countdownView != null) {
            countdownView.setOnCountdownEndListener(v -> onCountdownEnd(CountdownDialog.this, v));
            CountdownView timer = this.countdownView;
            if (timer != null) {
                // The countdown starts only when the dialog is created, not in the constructor.
                timer.start(this.countdownMillis);
                // The confirm button is stored so dismiss can cancel its animation.
                this.imageView = findViewById(IdRes2.countdown_confirm);
                CountdownDialog countdownDialog = this;
                ImageView confirmButton = countdownDialog.imageView;
                if (confirmButton != null) {
                    confirmButton.setOnClickListener(v -> onConfirmClick(CountdownDialog.this, v));
                }
                ImageView animatedButton = countdownDialog.imageView;
                if (animatedButton != null) {
                    // Starts the looping heart animation that dismiss cancels.
                    HeartAnimator.playHeartAnimLoop$default(animatedButton, 0L, null, 3, null);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
        throw null;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
    }
}
