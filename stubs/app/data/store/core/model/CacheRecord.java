/*
 * Stand-in for the sign-in SDK's account record: who signed in, with which token and login type, and
 * the secret and server public key that request signing reads.
 */
package app.data.store.core.model;

import android.content.Context;

public class CacheRecord {

    public static final String PREFS = "account";

    public String userId;
    public String token;
    public int loginType;
    public String secret;
    public String publicKey;

    public CacheRecord() {
    }

    public CacheRecord(String userId, String token, int loginType) {
        this.userId = userId;
        this.token = token;
        this.loginType = loginType;
    }

    /** Saves the account; {@code current} makes it the signed-in one. */
    public void insert2(Context context, boolean current) {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(userId, token);
        if (current) {
            editor.putString("current", userId);
        }
        editor.apply();
    }
}
