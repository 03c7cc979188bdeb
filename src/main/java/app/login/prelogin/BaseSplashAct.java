/*
 * Performs a one-shot login inside login(): it notifies the listener, reads a string from the
 * supplied bundle and passes it to a LoginTask request. The Callback2 relays start, error and
 * success back to the listener. On success the returned CacheRecord goes through insert2 before
 * the listener is told. A null bundle ends the flow after onPrePrepare and onPrepareFinish, and no
 * request is made.
 */
package app.login.prelogin;

import android.os.Bundle;
import app.data.store.core.model.CacheRecord;
import app.auth.login.BaseLoginAction;
import app.auth.login.ContextProvider;
import app.auth.login.LoginListener;
import app.autostart.StringHelper;
import app.net.request.client.callback.Callback2;

public class BaseSplashAct extends BaseLoginAction {
    static {
        StringHelper.decodeString("");
    }

    public BaseSplashAct(ContextProvider loginContext, int mode) {
        super(loginContext, mode);
    }

    @Override
    public void login(Bundle loginData, final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(mode);
        }
        if (loginData == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }

        final String extra = loginData.getString(StringHelper.decodeString(""));
        final LoginTask task = new LoginTask(host.getContext());
        Callback2<CacheRecord> cache = new Callback2<CacheRecord>() {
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
                    // Every error is reported with the fixed code -101, so the callback's own
                    // errorCode never reaches the listener.
                    listener.onLoginFailed(-101, msg);
                }
            }

            @Override
            public void onSuccess(CacheRecord rsp) {
                // insert2 runs before onLoginSuccess, so its work on the record is done before the
                // listener's callback starts.
                rsp.insert2(host.getContext(), true);

                if (listener != null) {
                    listener.onLoginSuccess(rsp);
                }
            }
        };
        task.requestLogin(extra, StringHelper.decodeString(""), cache);
    }

    @Override
    public void doLogin(LoginListener listener) {

    }
}
