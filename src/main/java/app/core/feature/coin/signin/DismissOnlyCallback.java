/*
 * Confirm-dialog listener that ignores a plain dismissal and, on confirm, logs an event and then
 * runs the action held by PendingAction.INSTANCE.
 */
package app.core.feature.coin.signin;

import app.analytics.EventReporter;
import app.autostart.StringHelper;
import app.core.feature.coin.PendingAction;
import app.core.feature.ui.dialog.ConfirmDialog;

public final class DismissOnlyCallback implements ConfirmDialog.OnDismissListener {
    /**
     * Dismissing without confirming has no effect.
     */
    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        PendingAction.INSTANCE.execute();
    }
}
