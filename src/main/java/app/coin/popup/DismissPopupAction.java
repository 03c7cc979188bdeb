/*
 * Function0 that asks the ads channel to dismiss its popup on the current top activity and returns
 * Unit. It does nothing when there is no top activity. It is passed to the coin channel as the
 * popup's dismiss callback.
 */
package app.coin.popup;

import android.app.Activity;

import app.activity.stack.ActivityStack;
import app.analytics.ChannelManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissPopupAction extends Lambda implements Function0 {
    public static final DismissPopupAction INSTANCE = new DismissPopupAction();

    @Override
    public Object invoke() {
        dismissCurrent();
        Unit u = Unit.INSTANCE;
        return u;
    }

    public final void dismissCurrent() {
        Activity top = ActivityStack.holder.get().getTopActivity();
        if (top != null) {
            ChannelManager.getAdsChannel().dismissPopup(top, null);
        }
    }

    public DismissPopupAction() {
        super(0);
    }

}
