/*
 * Shows a modal dialog that cannot be cancelled and runs a CountdownView for timeMillis. The
 * constructor only stores settings. onCreate picks backgrounds by theme, styles and starts the
 * countdown, and wires the task button. When the countdown ends, the handler invokes onFinished
 * and then clears it, so a repeated end event calls nothing. The task button clears the callback
 * without calling it, and both dismiss and onDismiss stop the countdown.
 */
package app.dialog.countdown;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import app.ui.dialog.BaseDialog;
import app.ad.res.DrawableRes2;
import app.ad.res.DimenRes;
import app.ad.res.LayoutRes2;
import app.ad.res.IdRes2;

import cn.iwgang.countdownview.DynamicConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountdownDialog2 extends BaseDialog implements DialogInterface.OnDismissListener {
    /**
     * Duration handed to countdownView.start in onCreate.
     */
    public final long timeMillis;
    public final boolean darkTheme;

    /**
     * Left mutable so the end handler and the task button can clear it.
     */
    public Function0<Unit> onFinished;
    /**
     * Null until onCreate runs, which is why dismiss and onDismiss check it first.
     */
    public CountdownView countdownView;

    public CountdownDialog2(Context context, boolean darkTheme, long timeMillis, Function0<Unit> onFinished) {
        // inflate with a non-null root attaches the layout to the new FrameLayout and returns that
        // FrameLayout, so the base dialog gets the wrapper, not the bare layout.
        super(context, LayoutInflater.from(context).inflate(LayoutRes2.layoutSimple, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.darkTheme = darkTheme;
        this.timeMillis = timeMillis;
        this.onFinished = onFinished;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both flags off, the back key and outside touches do nothing, leaving the countdown
        // end or the task button as the ways to close.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((ConstraintLayout) findViewById(IdRes2.closeButton))
                .setBackgroundResource(this.darkTheme ? DrawableRes2.drawableStar : DrawableRes2.drawableTimer);
        ((ImageView) findViewById(IdRes2.cancelButton))
                .setBackgroundResource(this.darkTheme ? DrawableRes2.drawableBanner : DrawableRes2.drawableIcon);
        View viewById = findViewById(IdRes2.imageView);
        CountdownView countdownView = (CountdownView) viewById;
        this.countdownView = countdownView;
        DynamicConfig.BackgroundInfo margins = new DynamicConfig.BackgroundInfo();
        // The colour resource is chosen by darkTheme, while both branches of the context choice
        // give the same context.
        margins.setColor(Integer.valueOf(ContextCompat.getColor(this.darkTheme
                        ? this.getContext() : this.getContext(),
                this.darkTheme ? DimenRes.dimenRadius : DimenRes.dimenPadding)));
        CountdownView countdownView2 = this.countdownView;
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        builder.setBackgroundInfo(margins);
        // Applies the background config before start, so the countdown is styled from its first
        // tick.
        countdownView2.dynamicShow(builder.build());
        CountdownView countdownView3 = this.countdownView;
        // When the countdown ends, notify the caller once and close the dialog.
        countdownView3.setOnCountdownEndListener(cv -> {
            // Copied to a local so the null check and the call see the same value.
            Function0<Unit> onFinishedInstance = onFinished;
            if (onFinishedInstance != null) {
                onFinishedInstance.invoke();
            }
            onFinished = null;
            dismiss();
        });
        CountdownView countdownView4 = this.countdownView;
        countdownView4.start(this.timeMillis);
        ((TextView) findViewById(IdRes2.taskButton)).setOnClickListener(e -> {
            // Clearing first means that a countdown end arriving later finds no callback, so the
            // caller is not told the countdown finished.
            onFinished = null;
            dismiss();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (countdownView != null) {
            countdownView.stop();
        }
    }

    @Override
    public void dismiss() {
        // The null check covers dismiss being called before onCreate has found the view.
        super.dismiss();
        if (countdownView != null) {
            countdownView.stop();
        }
    }
}
