/*
 * Shows a message in a dialog that closes itself five seconds after it appears. show posts
 * DismissTask through the handler utilities. onDismiss is registered in onCreate as the dialog's
 * own dismiss listener and cancels that pending task, so a manual close leaves nothing queued. The
 * content view is built by a static helper because it must exist before the base constructor is
 * called.
 */
package app.ui.withdraw;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldeza.stepcount.tools.HandlerUtilsKt;

import app.autostart.StringHelper;
import app.coin.res.IdsAnimRes;
import app.coin.res.IdsLayoutRes;
import app.ui.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AutoDismissDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    public final String message;

    public final kotlin.jvm.functions.Function0<Unit> dismissTask;

    // Creates the companion instance when the class is loaded.
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    // Closes the dialog if it is still on screen.
    private final class DismissTask extends Lambda implements kotlin.jvm.functions.Function0 {
        DismissTask() {
            super(0);
        }

        @Override
        public Object invoke() {
            dismissIfShowing();
            return Unit.INSTANCE;
        }

        public final void dismissIfShowing() {
            if (AutoDismissDialog.this.isShowing()) {
                AutoDismissDialog.this.dismiss();
            }
        }
    }

    public AutoDismissDialog(Context context, String message) {
        // Because inflateContent runs as an argument expression, message and dismissTask are still
        // unassigned at this point, so the helper takes message as a parameter.
        super(context, inflateContent(context, message), -1, 0, 0, 24, null);
        this.message = message;
        this.dismissTask = new DismissTask();
    }

    // Checks the arguments and inflates the content view before the super constructor runs.
    private static View inflateContent(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(message, StringHelper.decodeString(""));
        // inflate with a non-null root attaches the layout to that root and returns the root, so
        // the content view is the new FrameLayout with the inflated layout inside it.
        View inflate = LayoutInflater.from(context).inflate(IdsAnimRes.layoutId, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringHelper.decodeString(""));
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here routes every way the dialog closes through onDismiss, so the timer is
        // cancelled whichever path closes it.
        setOnDismissListener(this);
        ((TextView) findViewById(IdsLayoutRes.tagKey)).setText(this.message);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        HandlerUtilsKt.cancelDelayed(this.dismissTask);
    }

    @Override
    public void show() {
        // Returning early keeps a repeated show call from posting a second delayed dismiss.
        if (isShowing()) {
            return;
        }
        super.show();
        // 5000 ms; DismissTask checks isShowing before acting, so a timer that fires after some
        // other close does nothing.
        HandlerUtilsKt.runDelayed(5000L, this.dismissTask);
    }
}
