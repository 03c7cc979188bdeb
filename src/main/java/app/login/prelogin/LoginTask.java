package app.login.prelogin;

import android.content.Context;

import app.data.store.core.LoginSdk;
import app.data.store.core.error.LoginException;
import app.data.store.core.model.CacheRecord;
import app.net.request.client.callback.Callback2;

/** Logs in at the sign-in service with a credential: a token, an SMS or voice code, a scoped grant. */
public class LoginTask {

    public final Context context;

    public LoginTask(Context context) {
        this.context = context;
    }

    /** Token login (type 3). */
    public void requestLogin(String token, String channel, Callback2<CacheRecord> callback) {
        run(3, token, callback);
    }

    /** Login with a scope grant; {@code extra} carries the grant. */
    public void requestLogin(String scope, int mode, String channel, String extra, Callback2<CacheRecord> callback) {
        run(mode, extra, callback);
    }

    /** Login with a code sent by SMS (type 9) or read out by a voice call (type 12). */
    public void attrFlagsA(String code, int type, Callback2<CacheRecord> callback) {
        run(type, code, callback);
    }

    /** Login with a token the app keeps (type 15). */
    public void execute(String token, String channel, Callback2<CacheRecord> callback) {
        run(15, token, callback);
    }

    static void run(int type, String credential, Callback2<CacheRecord> callback) {
        callback.onStart();
        try {
            callback.onSuccess(LoginSdk.getInstance().login(type, credential));
        } catch (LoginException e) {
            callback.onError(e.getCode(), e.getMessage());
        }
        callback.onFinish();
    }
}
