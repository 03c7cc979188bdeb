/*
 * Shows an AlertDialog with the message and OK and Cancel buttons, telling the listener which
 * button was pressed.
 */
package app.core.feature.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** A message with confirm and cancel; the listener hears which one closed it. */
public final class ConfirmDialog {

    public interface OnDismissListener {
        void onDismiss();

        void onConfirm();
    }

    public static AlertDialog show(Context context, String message, OnDismissListener listener) {
        // The listener is called unchecked from the buttons; a back press or outside touch closes
        // the dialog without calling either method.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onDismiss())
                .show();
    }
}
