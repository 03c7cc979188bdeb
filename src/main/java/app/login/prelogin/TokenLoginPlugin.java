/*
 * Logs in with a token taken from a Bundle: login signals preparation, then starts a LoginTask
 * through execute with the token, a second string from StringHelper and a callback. On success,
 * insert2 runs on the returned CacheRecord before the listener is told. Unlike the SMS and voice
 * plugins, this callback never calls onPrepareFinish. Only the null-Bundle path calls it.
 */
package app.login.prelogin;

import android.os.Bundle;

import app.auth.login.BaseLoginAction;
import app.auth.login.ContextProvider;
import app.auth.login.LoginListener;
import app.autostart.StringHelper;
import app.net.request.client.callback.Callback2;
import app.data.store.core.model.CacheRecord;

public class TokenLoginPlugin extends BaseLoginAction
{
    static {StringHelper.decodeString("");  }

    public TokenLoginPlugin(ContextProvider host, int flags)
    {
        super(host, flags);
    }

    @Override
    public void login(Bundle params, final LoginListener listener)
    {
        if (listener != null)
            listener.onPrePrepare(mode);

        if (params == null)
        {
            if (listener != null)
                listener.onPrepareFinish();

            return;
        }

        String token = params.getString(StringHelper.decodeString(""));
        LoginTask task = new LoginTask(host.getContext());
        Callback2<CacheRecord> callback = new Callback2<CacheRecord>() {

            @Override
            public void onStart()
            {
                if (listener != null)
                    listener.onPreLogin(mode);
            }

            @Override
            public void onError(int error, String msg)
            {
                // The task's error code and message are dropped, and the listener always gets -1
                // with a fixed message from StringHelper.
                if (listener != null)
                    listener.onLoginFailed(-1, StringHelper.decodeString(""));

            }

            @Override
            public void onSuccess(CacheRecord user)
            {
                user.insert2(host.getContext(), true);
                if (listener != null)
                    listener.onLoginSuccess(user);

            }

            @Override
            public void onFinish() { }
        };

        task.execute(token, StringHelper.decodeString(""), callback);
    }

    @Override
    public void doLogin(final LoginListener listener)
    {}
}
