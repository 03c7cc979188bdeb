package app.auth.login;

import app.data.store.core.model.LoginResult;

public interface LoginListener {

    void onLoginSuccess(LoginResult record);

    void onLoginFailed(int code, String errMsg);

    void onPrePrepare(int requestCode);

    void onPrepareFinish();

    void onPreLogin(int requestCode);

}
