/* Stand-in for the account SDK's signed-in user: the name it shows. */
package org.account.sdk.core.model;

public class UserAccount {

    public String displayName;

    public UserAccount(String displayName) {
        this.displayName = displayName;
    }
}
