/*
 * A plain dialog whose whole content is one TextView showing the message; the optional callback
 * runs each time the dialog is dismissed.
 */
package app.core.app.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A short message dialog; its dismiss listener runs when it closes. */
public final class HintDialog extends Dialog {

    public HintDialog(Context context, String message, Function0<Unit> onDismiss) {
        super(context);
        TextView text = new TextView(context);
        text.setText(message);
        setContentView(text);
        setOnDismissListener(dialog -> {
            // A null callback is allowed; the listener then does nothing on dismiss.
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        });
    }
}
