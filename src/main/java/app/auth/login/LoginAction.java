/*
 * Builds the LoginAction implementation for a numeric login type. The Context overload picks the
 * host first, then the provider overload rejects unsupported codes and maps each remaining code to
 * its action class.
 */
package app.auth.login;

import android.content.Context;
import android.os.Bundle;

import app.autostart.StringHelper;
import app.data.store.core.error.LoginException;
import app.http.signing.RequestParams;
import app.login.prelogin.BaseSplashAct;
import app.login.prelogin.LoginPrepare;
import app.login.prelogin.LoginPreparer;
import app.login.prelogin.LoginRestore;
import app.login.prelogin.LoginTask2;
import app.login.prelogin.SmsLoginPlugin;
import app.login.prelogin.TokenLoginPlugin;
import app.login.prelogin.VoiceLoginPlugin;

/**
 * Every action is started through a LoginListener, which receives its outcome.
 */
public interface LoginAction {

    void start(LoginListener listener);

    void login(Bundle args, LoginListener listener);

    class ActionKeys {
        /**
         * Type 11 gets a ContextHost; every other type gets an ActivityHost, so for those the
         * context must be an Activity.
         */
        public static LoginAction create(Context context, int loginType) throws LoginException {
            ContextProvider contextProvider;
            if (loginType == 11) {
                contextProvider = new ContextHost(context);
            } else {
                contextProvider = new ActivityHost(context);
            }
            return create(contextProvider, loginType);
        }

        public static LoginAction create(ContextProvider contextProvider, int loginType) throws LoginException {
            // A code rejected by RequestParams throws LoginException before any action is built.
            if (!RequestParams.isCodeSupported(loginType)) {
                throw new LoginException(loginType, StringHelper.decodeString(""));
            }
            // For example, type 9 with a supported code yields SmsLoginPlugin, while type 11
            // yields LoginPrepare.
            switch (loginType) {
                case 3:
                    return new BaseSplashAct(contextProvider, loginType);
                case 7:
                    return new LoginTask2(contextProvider, loginType);
                case 8:
                    return new LoginPreparer(contextProvider, loginType);
                case 9:
                    return new SmsLoginPlugin(contextProvider, loginType);
                case 11:
                    return new LoginPrepare(contextProvider, loginType);
                case 12:
                    return new VoiceLoginPlugin(contextProvider, loginType);
                case 14:
                    return new LoginRestore(contextProvider, loginType);
                case 15:
                    return new TokenLoginPlugin(contextProvider, loginType);
            }
            // Reached by a code that passes the support check but matches no case, so callers must
            // handle null.
            return null;
        }
    }
}
