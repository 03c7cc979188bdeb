package app.core.feature.coin.signin;

import app.core.analytics.CachePaths;
import app.autostart.StringHelper;
import app.core.feature.coin.PendingAction;
import app.core.feature.ui.dialog.ConfirmDialog;

public final class DismissOnlyCallback implements ConfirmDialog.OnDismissListener {
    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        CachePaths.showDialog$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        PendingAction.INSTANCE.execute();
    }
}
