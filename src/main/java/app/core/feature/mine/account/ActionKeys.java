/*
 * Holds one process-wide AccountInfo in a static field, which is read and replaced through
 * instance accessors on the INSTANCE singleton.
 */
package app.core.feature.mine.account;

import com.weldeza.bridge.mine.bean.AccountInfo;

public final class ActionKeys {
    public static AccountInfo accountInfo;
    public static final ActionKeys INSTANCE = new ActionKeys();

    public final AccountInfo getAccountInfo() {
        return ActionKeys.accountInfo;
    }

    public final void setAccountInfo(AccountInfo info) {
        ActionKeys.accountInfo = info;
    }
}
