package app.login.prelogin;

import app.auth.login.BaseLoginAction;
import app.auth.login.ContextProvider;
import app.auth.login.LoginListener;

/** Login type 8: only the preparing step; the login itself follows with another type. */
public class LoginPreparer extends BaseLoginAction {

    public LoginPreparer(ContextProvider host, int mode) {
        super(host, mode);
    }

    @Override
    public void doLogin(LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(mode);
            listener.onPrepareFinish();
        }
    }
}
