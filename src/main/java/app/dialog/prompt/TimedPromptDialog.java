/*
 * Shows a dialog that cannot be cancelled, with a seconds count, an animated image and an animated
 * progress bar that receives an action to dismiss the dialog and then call onFinished. show
 * invokes onShow after the base show, which runs onCreate on first display, so the views are
 * already set up. Each view lookup is null-checked, so a layout without that view skips that step.
 * Any dismissal cancels the progress bar's animation.
 */
package app.dialog.prompt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import app.home.AnimatedProgressBar;

import app.ui.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ad.res.AttrRes;
import app.ad.res.IdRes2;
import app.ad.res.LayoutRes2;
import app.ad.res.StringRes2;

public final class TimedPromptDialog extends BaseDialog {
    public final double seconds;
    public final Function1<Dialog, Unit> onShow;
    public final Function0<Unit> onFinished;

    public TimedPromptDialog(Context context, double seconds, Function1<? super Dialog, Unit> onShow,
                             Function0<Unit> onFinished) {
        super(context, LayoutInflater.from(context).inflate(LayoutRes2.layoutBanner, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.seconds = seconds;
        // The narrowing cast holds because any function that accepts a supertype of Dialog also
        // accepts this dialog.
        this.onShow = (Function1<Dialog, Unit>) onShow;
        this.onFinished = onFinished;
    }

    @Override
    public void show() {
        super.show();
        this.onShow.invoke(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView textViewTime = findViewById(IdRes2.countText);
        if (textViewTime != null) {
            String aString = getContext().getString(StringRes2.cancelText);
            // String.valueOf on a double keeps the decimal, so 3 seconds is formatted as "3.0".
            String curHearTime = String.format(aString, Arrays.copyOf(new Object[]{String.valueOf(this.seconds)}, 1));
            textViewTime.setText(curHearTime);
        }
        ImageView images = findViewById(IdRes2.retryButton);
        if (images != null) {
            images.startAnimation(AnimationUtils.loadAnimation(getContext(), AttrRes.attrAnimStyle));
        }
        AnimatedProgressBar progressBar = findViewById(IdRes2.adContainer);
        if (progressBar != null) {
            // Closes the dialog and notifies the caller.
            final class FinishAction extends Lambda implements Function0 {
                public FinishAction() {
                    // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
                    super(0);
                }

                @Override
                public Object invoke() {
                    // The Unit returned here is the result that Function0 requires.
                    invokeVoid();
                    return Unit.INSTANCE;
                }

                public final void invokeVoid() {
                    // The dismissal is requested before the caller is notified.
                    TimedPromptDialog.this.dismiss();
                    TimedPromptDialog.this.getOnFinished().invoke();
                }
            }
            progressBar.startAnimation(new FinishAction());
        }
        setOnDismissListener((dialog) -> {
            // The bar is looked up again at dismissal instead of being captured, and the null
            // check covers layouts without it.
            AnimatedProgressBar progressBar1 = findViewById(IdRes2.adContainer);
            if (progressBar1 != null) {
                progressBar1.cancelAnimation();
            }
        });
    }

    public final Function0<Unit> getOnFinished() {
        return this.onFinished;
    }
}
