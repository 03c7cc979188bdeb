/*
 * A singleton whose getAction always returns the withdraw-earn popup type.
 */
package app.coin.res;

import app.autostart.ui.core.pop.PopType;

public final class WithdrawActions {
    public static final WithdrawActions instance = new WithdrawActions();

    public final PopType getAction() {
        return PopType.WITHDRAW_EARN;
    }
}
