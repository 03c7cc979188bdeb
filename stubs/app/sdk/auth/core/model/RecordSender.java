/*
 * Stand-in for the sign-in SDK's request that logs in with a third-party auth code (login type 9
 * from LoginManager): the code goes to LoginSdk, the account comes back as a ParcelItem.
 */
package app.sdk.auth.core.model;

import android.app.Activity;

import app.data.store.core.LoginSdk;
import app.data.store.core.error.LoginException;
import app.data.store.core.model.CacheRecord;
import app.net.request.client.callback.Callback2;

public class RecordSender {

    public final Activity activity;

    public RecordSender(Activity activity) {
        this.activity = activity;
    }

    public void send(int type, String openId, String code, String unionId, String nickname, String avatar, String extra,
                     Callback2<ParcelItem> callback) {
        if (callback != null) {
            callback.onStart();
        }
        try {
            CacheRecord record = LoginSdk.getInstance().login(type, code);
            record.insert2(activity, true);
            if (callback != null) {
                callback.onSuccess(new ParcelItem(record.userId, record.token));
            }
        } catch (LoginException e) {
            if (callback != null) {
                callback.onError(e.getCode(), e.getMessage());
            }
        }
        if (callback != null) {
            callback.onFinish();
        }
    }
}
