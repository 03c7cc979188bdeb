/*
 * Wraps a plain Context as a ContextProvider for login flows that do not need an Activity;
 * getContext returns the wrapped instance unchanged.
 */
package app.auth.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ContextHost implements ContextProvider {

    public Context context;

    public ContextHost(Context context) {
        this.context = context;
    }


    @Override
    public Context getContext() {
        return context;
    }

    public void startActivity(Intent intent) {

    }

    public void startActivityForResult(Intent intent, int requestCode) {

    }

    public void requestPermissions(@NonNull String[] permissions, int requestCode) {

    }
}
