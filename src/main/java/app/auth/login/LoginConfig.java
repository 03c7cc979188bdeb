/*
 * Describes the values a login setup supplies, such as app identity, scopes, channel, login type,
 * debug flag, secret, endpoint and extras.
 */
package app.auth.login;

import android.os.Bundle;

import app.autostart.StringHelper;

public interface LoginConfig {

    /**
     * Not a compile-time constant, so init runs once when the interface is initialized.
     */
    boolean initialized = init();
    /**
     * Discards the three decoded results and always returns true.
     */
    static boolean init() {
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        StringHelper.decodeString("");
        return true;
    }

    String getAppId();

    int[] getScopes();

    String getPackageName();

    String getChannelId();

    int getLoginType();
    boolean isDebug();
    String getSecret();
    String getHost();
    String getScheme();
    Bundle getExtras();

}
