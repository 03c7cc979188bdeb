/*
 * Receives the two actions registered by CoinPopupManager. It matches each action first by its
 * hash code and then confirms it with equals. One action triggers a show attempt. The other
 * cancels the pending retry (290) and delayed-start (292) messages but leaves the midnight message
 * 291, so the daily reset still runs. Both branches call setReady, which has an empty body.
 */
package app.coin.popup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.autostart.StringHelper;

final class PopupActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) return;
        switch (action.hashCode()) {
            case -587493109:
                if (!action.equals(StringHelper.decodeString(""))) {
                    return;
                }
                CoinPopupManager plugin = CoinPopupManager.INSTANCE;
                CoinPopupManager.setReady(false);
                CoinPopupManager.tryShow(CoinPopupManager.INSTANCE);
                return;
            case 1357129580:
                if (!action.equals(StringHelper.decodeString(""))) {
                    return;
                }
                CoinPopupManager rte3 = CoinPopupManager.INSTANCE;
                CoinPopupManager.setReady(true);
                CoinPopupManager.getHandler().removeMessages(292);
                CoinPopupManager.getHandler().removeMessages(290);
                return;
            default:
                return;
        }
    }

    PopupActionReceiver() {
        super();
    }

}
