/*
 * Sends a login request using a token taken from the caller's extras, and stores the returned
 * record on success. The whole flow runs inside login rather than doLogin. The listener gets
 * onPrePrepare first. When extras is null it only gets onPrepareFinish and no request is made.
 * Otherwise a LoginRequester sends the token through queryToken, and the callback turns start,
 * error and success into listener events.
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
 * 用传入参数中的令牌发起登录请求，成功后保存结果
 */
public class LoginRestore extends BaseLoginAction {

    static {
        StringHelper.decodeString("");
    }

    public LoginRestore(ContextProvider context, int status) {
        super(context, status);
    }

    @Override
    public void login(Bundle extras, final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(mode);
        }
        // Without extras there is no token, so the action ends here, closing the preparation phase
        // opened above.
        if (extras == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        // A missing key yields a null token, which is passed on to the request as it is.
        String token = extras.getString(StringHelper.decodeString(""));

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
                    // The server's code is replaced by the fixed value -101, and only the message
                    // is kept.
                    listener.onLoginFailed(-101, message);
                }
            }

            @Override
            public void onSuccess(CacheRecord result) {
                // The record is saved before the listener is told, and it is saved even when no
                // listener is set.
                result.insert2(host.getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(result);
                }
            }
        };
        cache.queryToken(token, StringHelper.decodeString(""), callback);
    }

    @Override
    public void doLogin(LoginListener tLoginListener) {

    }
}
