/*
 * Keeps ActivityStack in step with the app's live activities. setup registers one set of lifecycle
 * callbacks on the application. Each activity is pushed onto the shared stack when created and
 * removed when destroyed.
 */
package app.coin.sign.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.activity.stack.ActivityStack;
import app.startup.app.AppHolder;

public final class ActivityLifecycleHook extends AppHolder {
    @Override
    public void setup() {
        registerCallbacks();
    }

    /**
     * Each call adds another callback set, so calling it twice would push every new activity
     * twice.
     */
    public final void registerCallbacks() {
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityStack.holder.get().push(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.holder.get().remove(activity);
            }

            // Only creation and destruction change the activity stack.
            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }
}
