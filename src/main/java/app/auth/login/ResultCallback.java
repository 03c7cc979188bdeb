/*
 * Delivers a request code with its result bundle to one callback.
 */
package app.auth.login;

import android.os.Bundle;

public interface ResultCallback {
    
    void onResult(int requestCode, Bundle data);

}
