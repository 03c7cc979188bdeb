/*
 * A non-cancelable message dialog that closes itself five seconds after it is shown. show()
 * schedules timeoutTask through HandlerUtilsKt, and the task dismisses the dialog if it is still
 * showing. onDismiss cancels any pending task and runs the caller's callback, so the callback
 * fires on each dismissal, whether timed or manual.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldeza.stepcount.tools.HandlerUtilsKt;

import app.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @ClassName AutoDismissDialog
 */
public final class AutoDismissDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    /**
     * Delay in milliseconds between show() and the automatic dismiss.
     */
    private static final long WAITING_TIME = 5000L;

    public String message;
    public final Function0<Unit> dismissCallback;
    public final Function0<Unit> timeoutTask;

    static {
        new Companion(null);
    }

    public AutoDismissDialog(Context context, String str, Function0<Unit> actionKeys) {
        // Mask 24 sets bits 8 and 16, so BaseDialog replaces the height with -2 (wrap content) and
        // the theme with 0, while width -1 (match parent) is kept.
        super(
                context,
                LayoutInflater.from(context).inflate(
                        R.layout.dialog_message,
                        new FrameLayout(context)
                ),
                -1, 0,
                0, 24,
                null
        );
        this.message = str;
        this.dismissCallback = actionKeys;
        this.timeoutTask = new Function0<>() {
            @Override
            public Unit invoke() {
                dismissIfShowing();
                return Unit.INSTANCE;
            }

            private void dismissIfShowing() {
                if (isShowing()) {
                    dismiss();
                }
            }
        };
    }

    /**
     * Bit 2 of i drops the message and bit 4 drops the callback, each becoming null; for example,
     * i = 6 yields a dialog with neither.
     */
    public AutoDismissDialog(Context context, String str, Function0 actionKeys, int i, DefaultConstructorMarker constructorMarker) {
        this(context, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : actionKeys);
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Registering itself here makes onDismiss run on every dismissal, which is where the timer
        // is cancelled.
        setOnDismissListener(this);
        applyMessage();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        HandlerUtilsKt.cancelDelayed(timeoutTask);
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }

    @Override // app.ui.dialog.BaseDialog, android.app.Dialog
    public void show() {
        // Guarding on isShowing keeps repeated calls from stacking extra timers.
        if (!isShowing()) {
            super.show();
            HandlerUtilsKt.runDelayed(WAITING_TIME, timeoutTask);
        }
    }

    public final void applyMessage() {
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.message)).setText(message);
        }
    }


    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
