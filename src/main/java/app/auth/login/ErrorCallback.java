/*
 * Receives a login error along with its context, a numeric route and a message.
 */
package app.auth.login;

import android.content.Context;

public interface ErrorCallback {

    void onError(Context context, int route, String message);

}
