/*
 * Gives login actions a shared base holding the host and numeric mode, routing both start and
 * login into the subclass's doLogin.
 */
package app.auth.login;

import android.os.Bundle;

import app.data.store.core.LoginSdk;

public abstract class BaseLoginAction implements LoginAction {

    public ContextProvider host;
    public int mode;

    public BaseLoginAction(ContextProvider host, int mode) {
        this.host = host;
        this.mode = mode;

         if (LoginSdk.getInstance() != null) {
             new Bundle();
         }
    }

    @Override
    public void start(LoginListener listener) {
        doLogin(listener);
    }

    @Override
    public void login(Bundle args, LoginListener listener) {
        // The args bundle is ignored; login behaves the same as start.
        start(listener);
    }


    /**
     * Called from start; each concrete action performs its own login here.
     */
    public abstract void doLogin(LoginListener listener);

}
