/*
 * Sends a login request without any caller-supplied data and stores the returned record before
 * reporting success. The login entry point defers to the base class. doLogin opens and closes the
 * preparation phase on the listener right away, then passes a callback to a LoginRequester query.
 * The callback turns start, error and success into listener events.
 */
package app.login.prelogin;

import android.os.Bundle;

import app.data.store.core.model.CacheRecord;
import app.auth.login.BaseLoginAction;
import app.auth.login.ContextProvider;
import app.auth.login.LoginListener;
import app.net.request.client.callback.Callback2;
import app.autostart.StringHelper;

/**
 * 不带参数直接发起登录请求，成功后保存结果
 */
public class LoginPrepare extends BaseLoginAction {

    static {
        StringHelper.decodeString("");
    }

    public LoginPrepare(ContextProvider context, int status) {
        super(context, status);
    }

    @Override
    public void login(Bundle extras, final LoginListener listener) {
        super.login(extras, listener);
    }

    @Override
    public void doLogin(final LoginListener listener) {
        // The listener is optional; the request still runs and the record is still saved without
        // it.
        if (listener != null) {
            // Nothing needs preparing here, so the phase is reported as started and finished back
            // to back.
            listener.onPrePrepare(mode);
            listener.onPrepareFinish();
        }

        LoginRequester cache = new LoginRequester(host.getContext());
        Callback2 callback = new Callback2<CacheRecord>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(mode);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    // The failure code is forwarded unchanged.
                    listener.onLoginFailed(code, message);
                }
            }

            @Override
            public void onSuccess(CacheRecord result) {
                // The record is saved through the host context before onLoginSuccess, so listeners
                // see it already stored.
                result.insert2(host.getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(result);
                }
            }
        };
        cache.query(StringHelper.decodeString(""), callback);
    }
}
