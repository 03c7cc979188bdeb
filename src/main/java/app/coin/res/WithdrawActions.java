package app.coin.res;

import app.coin.common.app.data.ActionKeys;

public final class WithdrawActions {
    public static final WithdrawActions instance = new WithdrawActions();

    public final ActionKeys getAction() {
        return ActionKeys.WITHDRAW_EARN;
    }
}
