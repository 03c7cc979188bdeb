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
import app.dialog.DrawableRes;
import app.ad.res.DimenRes;
import app.dialog.LayoutRes;
import app.dialog.IdRes;

import app.ui.style.ComponentStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountdownDialog2 extends BaseDialog implements DialogInterface.OnDismissListener {
    public final long timeMillis;
    public final boolean darkTheme;

    public Function0<Unit> onFinished;
    public CountdownView countdownView;

    public CountdownDialog2(Context context, boolean darkTheme, long timeMillis, Function0<Unit> onFinished) {
        super(context, LayoutInflater.from(context).inflate(LayoutRes.layoutSimple, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.darkTheme = darkTheme;
        this.timeMillis = timeMillis;
        this.onFinished = onFinished;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((ConstraintLayout) findViewById(IdRes.closeButton))
                .setBackgroundResource(this.darkTheme ? DrawableRes.drawableStar : DrawableRes.drawableTimer);
        ((ImageView) findViewById(IdRes.cancelButton))
                .setBackgroundResource(this.darkTheme ? DrawableRes.drawableBanner : DrawableRes.drawableIcon);
        View viewById = findViewById(IdRes.imageView);
        CountdownView countdownView = (CountdownView) viewById;
        this.countdownView = countdownView;
        ComponentStyle.Margins margins = new ComponentStyle.Margins();
        margins.setRightUnit(Integer.valueOf(ContextCompat.getColor(this.darkTheme
                        ? this.getContext() : this.getContext(),
                this.darkTheme ? DimenRes.dimenRadius : DimenRes.dimenPadding)));
        CountdownView countdownView2 = this.countdownView;
        ComponentStyle.Builder builder = new ComponentStyle.Builder();
        builder.setMargins(margins);
        countdownView2.dynamicShow(builder.build());
        CountdownView countdownView3 = this.countdownView;
        // When the countdown ends, notify the caller once and close the dialog.
        countdownView3.setOnCountdownEndListener(cv -> {
            Function0<Unit> onFinishedInstance = onFinished;
            if (onFinishedInstance != null) {
                onFinishedInstance.invoke();
            }
            onFinished = null;
            dismiss();
        });
        CountdownView countdownView4 = this.countdownView;
        countdownView4.start(this.timeMillis);
        ((TextView) findViewById(IdRes.taskButton)).setOnClickListener(e -> {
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
        super.dismiss();
        if (countdownView != null) {
            countdownView.stop();
        }
    }
}
