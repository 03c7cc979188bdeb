/*
 * Function0 passed as the coin popup's final callback; it clears CoinPopupManager.patchId and
 * returns Unit. This lets the next showIfNeeded call, from a retry or the receiver, show a popup
 * again.
 */
package app.coin.popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopupResetAction extends Lambda implements Function0 {
    public static final PopupResetAction INSTANCE = new PopupResetAction();

    @Override
    public Object invoke() {
        resetPatchId();
        Unit t = Unit.INSTANCE;
        return t;
    }

    public final void resetPatchId() {
        CoinPopupManager plugin = CoinPopupManager.INSTANCE;
        CoinPopupManager.setPatchId(false);
    }

    public PopupResetAction() {
        super(0);
    }

}
