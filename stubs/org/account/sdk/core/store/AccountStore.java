/*
 * Stand-in for the account SDK's store of the signed-in user: no one is signed in until a caller
 * signs an account in with {@link #setAccount}.
 */
package org.account.sdk.core.store;

import android.content.Context;

import org.account.sdk.core.model.UserAccount;

public class AccountStore {

    static UserAccount account;

    /** The signed-in account, or null. */
    public static UserAccount getAccount(Context context) {
        return account;
    }

    /** Signs {@code userAccount} in (null signs out). */
    public static void setAccount(Context context, UserAccount userAccount) {
        account = userAccount;
    }
}
