package app.login.prelogin;

import android.content.Context;

import app.data.store.core.model.CacheRecord;
import app.net.request.client.callback.Callback2;

/** Logs in with what the device holds (type 11), or with a stored token (type 14). */
public class LoginRequester {

    public final Context context;

    public LoginRequester(Context context) {
        this.context = context;
    }

    public void query(String deviceCredential, Callback2<CacheRecord> callback) {
        LoginTask.run(11, deviceCredential, callback);
    }

    public void queryToken(String token, String channel, Callback2<CacheRecord> callback) {
        LoginTask.run(14, token, callback);
    }
}
