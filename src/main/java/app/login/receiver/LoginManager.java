/*
 * Runs a WeChat authorization login. login stores the callback, sets the mode and calls register.
 * register adds the broadcast receiver once, creates the SDK client from the app id in
 * MessageCache if needed, and sends a SendAuth request. The result comes back as a broadcast: the
 * receiver passes a non-empty message to RecordSender or to a LoginAction, and reports an empty
 * one as an error to both listener and callback. MessageCache.cacheMessage has to run before login
 * so that lastMessage is already set.
 */
package app.login.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.autostart.StringHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import app.auth.login.LoginAction;
import app.auth.login.LoginListener;
import app.sdk.auth.core.model.ParcelItem;
import app.sdk.auth.core.model.RecordSender;
import app.data.store.core.error.LoginException;
import app.net.request.client.callback.Callback2;

public class LoginManager {

    /**
     * Picks where onReceive sends a result: 1025, set by login, goes to sendMessage; 1024 goes to
     * bindAndSend; any other value drops the result.
     */
    public int state;
    public Activity activity;

    public LoginAction service;

    public Callback2<ParcelItem> callback;

    public LoginListener listener;

    /**
     * Stops register from adding the receiver a second time on repeated login calls; no code in
     * this class sets it back to false.
     */
    public boolean registered;



    public IWXAPI client;

    public long startTime = 0;

    public LoginManager(Activity activity) {
        this.activity = activity;
    }

    public final void sendMessage(String message) {
        // Passes the message, together with the callback given to login, on to RecordSender.
        RecordSender sender = new RecordSender(activity);
        sender.send(9, null, message, null, null, null, null, callback);
    }

    // Receives the authorization result; an empty result is reported as a failure.
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            // Broadcasts with any other action are ignored.
            if (intent.getAction().equals(StringHelper.decodeString(""))) {
                String message = intent.getStringExtra(StringHelper.decodeString(""));

                if (TextUtils.isEmpty(message)) {
                    if (listener != null) {
                        listener.onLoginFailed(0xFFFFFF9C, StringHelper.decodeString(""));
                    }
                    if (callback != null) {
                        callback.onError(0xFFFFFF9C, StringHelper.decodeString(""));
                    }
                    return;
                }

                long time = System.currentTimeMillis() - startTime;

                if (state == 1025) {
                    sendMessage(message);
                } else if (state == 1024) {
                    bindAndSend(message);
                }
            }
        }
    };

    public final void bindAndSend(String message) {
        try {
            // If create or login throws, the stack trace is printed and neither listener nor
            // callback is told.
            service = LoginAction.ActionKeys.create(activity, 9);

            Bundle data = new Bundle();
            data.putString(StringHelper.decodeString(""), message);

            service.login(data, listener);
        } catch (LoginException e) {
            e.printStackTrace();
        }
    }

    public void login(Callback2<ParcelItem> callback) {
        this.callback = callback;
        this.state = 1025;
        register();
    }

    public final void register() {
        if (!registered) {
            IntentFilter filter = new IntentFilter(StringHelper.decodeString(""));
            // From Android 13 a runtime-registered receiver needs an export flag;
            // RECEIVER_NOT_EXPORTED accepts broadcasts from this app only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, filter);
            }
            registered = true;
        }

        // Created once and then reused for every later request.
        if (client == null) {
            client = WXAPIFactory.createWXAPI(activity, MessageCache.lastMessage, false);
        }

        SendAuth.Req request = new SendAuth.Req();
        request.scope = StringHelper.decodeString("");
        request.state = StringHelper.decodeString("");

        client.sendReq(request);
    }
}
