/* Stand-in for the sign-in SDK's answer to a bound login: the account's user id and token. */
package app.sdk.auth.core.model;

public class ParcelItem {

    public final String userId;
    public final String token;

    public ParcelItem(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
