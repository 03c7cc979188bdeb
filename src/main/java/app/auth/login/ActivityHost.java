/*
 * Adapts an Android Activity to ContextProvider so login actions can start activities, start them
 * for a result, or request runtime permissions through one host. The constructor casts the
 * supplied Context, so it must already be an Activity.
 */
package app.auth.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

public class ActivityHost implements ContextProvider {

    /**
     * Holds the cast Context and is returned as-is by getContext.
     */
    public Activity activity;

    public ActivityHost(Context context) {
        // Throws ClassCastException when the context is not an Activity, such as an application
        // context.
        activity = (Activity) context;
    }


    @Override
    public Context getContext() {
        return activity;
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Activity.requestPermissions exists only from API 23; the annotation silences lint without a
     * runtime check, so callers must check the SDK level first.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
             activity.requestPermissions(permissions, requestCode);
    }
}
