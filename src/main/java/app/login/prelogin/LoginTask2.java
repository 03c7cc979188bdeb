/*
 * Splits login into two calls: login() keeps the bundle in savedState and defers to the base
 * class, and doLogin() later reads two strings from that saved bundle to start a LoginTask
 * request. savedState and callback are public fields shared between these calls, so doLogin
 * depends on a bundle having been stored first. Without one, it only fires onPrePrepare and
 * onPrepareFinish. The Callback2 relays results to the listener and keeps the latest successful
 * CacheRecord in callback.
 */
package app.login.prelogin;

import android.os.Bundle;
import app.auth.CacheManager;
import app.data.store.core.model.CacheRecord;
import app.auth.login.BaseLoginAction;
import app.auth.login.ContextProvider;
import app.auth.login.LoginListener;
import app.autostart.StringHelper;
import app.net.request.client.callback.Callback2;

public class LoginTask2 extends BaseLoginAction {
    public Bundle savedState;
    public CacheRecord callback;

    static {
        StringHelper.decodeString("");
    }

    public LoginTask2(ContextProvider loginContext, int mode) {
        super(loginContext, mode);
    }

    @Override
    public void login(Bundle loginData, LoginListener scheduler) {
        // Stored before super.login, so savedState is already set if the base class goes on to
        // call doLogin.
        savedState = loginData;
        super.login(loginData, scheduler);
    }

    @Override
    public void doLogin(final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(mode);
        }
        if (savedState == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }

        // begin to login
        String scope = savedState.getString(StringHelper.decodeString(""));
        String extra = savedState.getString(StringHelper.decodeString(""));

        final LoginTask task = new LoginTask(host.getContext());
        Callback2<CacheRecord> callBack = new Callback2<CacheRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(mode);
                }
            }
            @Override
            public void onFinish() {
            }
            @Override
            public void onError(int errorCode, String msg) {
                if (listener != null) {
                    // onPrepareFinish comes before onLoginFailed except when mode is 7 and the
                    // error is 40004, where only onLoginFailed fires; mode 7 with error 500, for
                    // example, still gets both calls.
                    if (mode != 7 || errorCode != 40004) {
                        listener.onPrepareFinish();
                    }
                    listener.onLoginFailed(errorCode, msg);
                }
            }

            @Override
            public void onSuccess(CacheRecord rsp) {
                callback = rsp;

                // insert2 runs only when CacheManager reports enabled, but callback is set and the
                // listener is notified either way.
                if (CacheManager.getInstance().isEnabled()) {
                    rsp.insert2(host.getContext(), true);
                }
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(rsp);
                }
            }
        };
        task.requestLogin(scope, mode, StringHelper.decodeString(""), extra, callBack);
    }
}
