/*
 * Stand-in for the account sign-in service the login flow talks to (its SDK and server). It knows
 * no user until a caller signs one in with {@link #signIn}; a login with any other credential is
 * refused.
 */
package app.data.store.core;

import java.util.HashMap;
import java.util.Map;

import app.data.store.core.error.LoginException;
import app.data.store.core.model.CacheRecord;

public class LoginSdk {

    public static final int ERROR_REFUSED = 40001;
    static final LoginSdk INSTANCE = new LoginSdk();

    final Map<String, String> users = new HashMap<>();

    public static LoginSdk getInstance() {
        return INSTANCE;
    }

    /** Lets {@code credential} (a token, SMS or voice code, auth code) sign in as {@code userId}. */
    public synchronized void signIn(String credential, String userId) {
        users.put(credential, userId);
    }

    /** The account for a credential signed in before, for a login of type {@code type}. */
    public synchronized CacheRecord login(int type, String credential) throws LoginException {
        String userId = credential == null ? null : users.get(credential);
        if (userId == null) {
            throw new LoginException(ERROR_REFUSED, "login refused");
        }
        return new CacheRecord(userId, Integer.toHexString((userId + credential).hashCode()), type);
    }
}
