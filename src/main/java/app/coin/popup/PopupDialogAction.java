/*
 * Function3 that unboxes its three numbers to the reward type, level and amount. It reuses the
 * dialog stored in CoinPopupManager or creates an AutoDismissDialog, stores it and shows it. It
 * then asks the ads channel to show an ad with an AdShowCallback carrying those values. The
 * activity passed to the ads channel is null when the context is not an Activity.
 */
package app.coin.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.weldeza.bridge.ads.IAdsChannel;

import app.analytics.ChannelManager;
import app.ui.dialog.AutoDismissDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PopupDialogAction extends Lambda implements Function3 {
    public final Context context;

    @Override
    public Object invoke(Object v1, Object v2, Object v3) {
        int arg1 = ((Number) v1).intValue();
        int param3 = ((Number) v2).intValue();
        double arg3 = ((Number) v3).doubleValue();
        invoke(arg1, param3, arg3);
        Unit result = Unit.INSTANCE;
        return result;
    }

    public final void invoke(int p1, int p2, double p3) {
        CoinPopupManager obj1 = CoinPopupManager.INSTANCE;
        Dialog dlg = CoinPopupManager.getCurrentDialog();
        dlg = dlg != null ? dlg : new AutoDismissDialog(context, null, null, 6, null);
        CoinPopupManager plugin = CoinPopupManager.INSTANCE;
        CoinPopupManager.setCurrentDialog(dlg);
        dlg = CoinPopupManager.getCurrentDialog();
        if (dlg != null)
            dlg.show();
        IAdsChannel adsChannel = ChannelManager.getAdsChannel();
        Context ctx = context;
        Activity result = ctx instanceof Activity ? (Activity) ctx : null;
        adsChannel.showAd(result, new AdShowCallback(context, p1, p2, p3));
    }

    public PopupDialogAction(Context arg) {
        super(3);
        context = arg;
    }

}
