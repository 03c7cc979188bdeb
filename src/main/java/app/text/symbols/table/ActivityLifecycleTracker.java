package app.text.symbols.table;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;

import app.text.core.symbols.view.BaseFragment;
import ads.reward.view.RewardAdPresenter;
import app.autostart.StringHelper;
import app.device.AppInfo;

import runtime.KotlinUnit;
import runtime.support.callbacks.Action;
import runtime.support.callbacks.MediaStatus;
import runtime.support.checks.EventTracker;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public HashMap<Activity, BaseFragment> activityStates = new HashMap<>();
    public Activity currentActivity;
    public Class<?> activityClass;
    public MediaStatus<? super RewardAdPresenter, KotlinUnit> destroyCallback;
    public Action<KotlinUnit> finishCallback;

    public final Activity getActivity() {
        return this.currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        EventTracker.checkNotNull(activity, StringHelper.decodeString(""));
        if (EventTracker.areEqual(activity.getClass(), this.activityClass)) {
            this.currentActivity = activity;
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        EventTracker.checkNotNull(activity, StringHelper.decodeString(""));
        if (this.activityStates.containsKey(activity)) {
            MediaStatus callback = this.destroyCallback;
            if (callback != null) {
                callback.invoke(this.activityStates.get(activity));
            }

            BaseFragment state = this.activityStates.get(activity);
            if (state != null) {
                state.release();
            }

            this.activityStates.remove(activity);
        }

        // The tracked activity class is gone: release every remaining state.
        if (EventTracker.areEqual(activity.getClass(), this.activityClass)) {
            Iterable trackedActivities = this.activityStates.keySet();
            EventTracker.checkValueNotNull(trackedActivities, StringHelper.decodeString(""));
            for (Activity trackedActivity : (Iterable<Activity>) trackedActivities) {
                BaseFragment state = this.activityStates.get(trackedActivity);
                if (state != null) {
                    state.release();
                }
            }

            this.activityStates.clear();
            Action<KotlinUnit> finish = this.finishCallback;
            if (finish != null) {
                finish.invoke();
            }

            this.currentActivity = null;
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        EventTracker.checkNotNull(activity, StringHelper.decodeString(""));
        if (this.activityStates.containsKey(activity)) {
            BaseFragment state = this.activityStates.get(activity);
            if (state != null) {
                state.pause();
            }
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        EventTracker.checkNotNull(activity, StringHelper.decodeString(""));
        if (this.activityStates.containsKey(activity)) {
            BaseFragment state = this.activityStates.get(activity);
            if (state != null) {
                state.resume();
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        EventTracker.checkNotNull(activity, StringHelper.decodeString(""));
        EventTracker.checkNotNull(bundle, StringHelper.decodeString(""));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        EventTracker.checkNotNull(activity, StringHelper.decodeString(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        EventTracker.checkNotNull(activity, StringHelper.decodeString(""));
    }

    public final HashMap<Activity, BaseFragment> getActivityStates() {
        return this.activityStates;
    }

    public final void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public final void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public final void setDestroyCallback(MediaStatus<? super RewardAdPresenter, KotlinUnit> callback) {
        this.destroyCallback = callback;
    }

    public final void setFinishCallback(Action<KotlinUnit> callback) {
        this.finishCallback = callback;
    }

    public final void registerCallbacks() {
        AppInfo.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public final void unregisterCallbacks() {
        AppInfo.getApplication().unregisterActivityLifecycleCallbacks(this);
    }
}
