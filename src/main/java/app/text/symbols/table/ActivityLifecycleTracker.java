/*
 * Drives per-activity RewardAdPresenter objects from the application's activity lifecycle events
 * and watches for activities of one configured class. Callers fill activityStates themselves,
 * through the public field or getActivityStates, because this class only removes entries. Pause
 * and resume events are forwarded to the matching presenter. Destroying a mapped activity passes
 * its presenter to destroyCallback and then releases it. When an activity whose class equals
 * activityClass is created it becomes currentActivity, and when one is destroyed every presenter
 * still in the map is released and finishCallback runs. No events arrive until registerCallbacks
 * has been called.
 */
package app.text.symbols.table;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;

import ads.reward.view.RewardAdPresenter;
import app.autostart.StringHelper;
import app.device.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public HashMap<Activity, RewardAdPresenter> activityStates = new HashMap<>();
    public Activity currentActivity;
    public Class<?> activityClass;
    public Function1<? super RewardAdPresenter, Unit> destroyCallback;
    public Function0<Unit> finishCallback;

    public final Activity getActivity() {
        return this.currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, StringHelper.decodeString(""));
        // The exact class is compared, so a subclass of activityClass is never recorded here.
        if (Intrinsics.areEqual(activity.getClass(), this.activityClass)) {
            this.currentActivity = activity;
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringHelper.decodeString(""));
        if (this.activityStates.containsKey(activity)) {
            Function1 callback = this.destroyCallback;
            if (callback != null) {
                // The callback runs before release, so it receives the presenter while it is still
                // usable. If no entry exists it receives null.
                callback.invoke(this.activityStates.get(activity));
            }

            RewardAdPresenter state = this.activityStates.get(activity);
            if (state != null) {
                state.release();
            }

            // The entry is removed now so that the sweep below does not release this presenter a
            // second time.
            this.activityStates.remove(activity);
        }

        // The tracked activity class is gone: release every remaining state.
        if (Intrinsics.areEqual(activity.getClass(), this.activityClass)) {
            Iterable trackedActivities = this.activityStates.keySet();
            Intrinsics.checkNotNullExpressionValue(trackedActivities, StringHelper.decodeString(""));
            // Entries are only released inside the loop. Removing them while iterating the key set
            // would throw ConcurrentModificationException, so the map is cleared afterwards in a
            // single step.
            for (Activity trackedActivity : (Iterable<Activity>) trackedActivities) {
                RewardAdPresenter state = this.activityStates.get(trackedActivity);
                if (state != null) {
                    state.release();
                }
            }

            this.activityStates.clear();
            Function0<Unit> finish = this.finishCallback;
            if (finish != null) {
                finish.invoke();
            }

            // This is reset only after finishCallback has run, so the callback can still read the
            // activity through getActivity.
            this.currentActivity = null;
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringHelper.decodeString(""));
        // Activities without an entry, including one whose class matches activityClass but which
        // was never mapped, get no pause or resume forwarding.
        if (this.activityStates.containsKey(activity)) {
            RewardAdPresenter state = this.activityStates.get(activity);
            if (state != null) {
                state.pause();
            }
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringHelper.decodeString(""));
        if (this.activityStates.containsKey(activity)) {
            RewardAdPresenter state = this.activityStates.get(activity);
            if (state != null) {
                state.resume();
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(bundle, StringHelper.decodeString(""));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringHelper.decodeString(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringHelper.decodeString(""));
    }

    public final HashMap<Activity, RewardAdPresenter> getActivityStates() {
        return this.activityStates;
    }

    public final void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public final void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public final void setDestroyCallback(Function1<? super RewardAdPresenter, Unit> callback) {
        this.destroyCallback = callback;
    }

    public final void setFinishCallback(Function0<Unit> callback) {
        this.finishCallback = callback;
    }

    /**
     * Registration goes through the application returned by AppInfo, and unregisterCallbacks
     * removes the same instance.
     */
    public final void registerCallbacks() {
        AppInfo.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public final void unregisterCallbacks() {
        AppInfo.getApplication().unregisterActivityLifecycleCallbacks(this);
    }
}
