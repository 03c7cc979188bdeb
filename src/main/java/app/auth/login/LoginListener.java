/*
 * Reports login progress and outcome: preparation and pre-login stages, then success with a cached
 * record or failure with a code and message.
 */
package app.auth.login;

import app.data.store.core.model.CacheRecord;

public interface LoginListener {

    void onLoginSuccess(CacheRecord record);

    void onLoginFailed(int code, String errMsg);

    void onPrePrepare(int requestCode);

    void onPrepareFinish();

    void onPreLogin(int requestCode);

}
