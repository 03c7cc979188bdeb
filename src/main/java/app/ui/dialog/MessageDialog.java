/*
 * A non-cancelable dialog that shows one message in the dialog_message layout, with an optional
 * callback run on dismiss. Unlike the auto-dismissing variant, it stays open until dismiss() is
 * called.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @ClassName MessageDialog
 */
public final class MessageDialog extends BaseDialog {
    public String message;
    public final Function0<Unit> dismissCallback;

    public MessageDialog(Context context, String str, Function0<Unit> actionKeys) {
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
    }

    /**
     * Bit 2 of i nulls the message and bit 4 nulls the callback.
     */
    public MessageDialog(Context context, String str, Function0 actionKeys, int i, DefaultConstructorMarker constructorMarker) {
        this(context, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : actionKeys);
    }

    @Override // app.ui.dialog.BaseDialog, android.app.Dialog
    public void dismiss() {
        // The callback runs after BaseDialog.dismiss even when the dialog was not showing, since
        // that method returns quietly in that case.
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        applyMessage();
    }

    @Override // app.ui.dialog.BaseDialog, android.app.Dialog
    public void show() {
        // Skipping when already showing avoids BaseDialog.show's dismiss-then-reshow path, which
        // would call this class's dismiss and fire the callback.
        if (!isShowing()) {
            super.show();
        }
    }

    public final void applyMessage() {
        // An empty or null message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(app.ui.R.id.message)).setText(message);
        }
    }

}
