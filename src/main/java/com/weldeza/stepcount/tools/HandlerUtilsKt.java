package com.weldeza.stepcount.tools;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.autostart.StringHelper;
import app.device.util.MainThread2;

import runtime.KotlinUnit;
import runtime.support.checks.EventTracker;
import runtime.support.functions.ActionKeys;

public final class HandlerUtilsKt {
    public static final void runImmediately(ActionKeys action) {
        EventTracker.runSync(action, StringHelper.decodeString(""));
        action.invoke();
    }

    public static final void runDelayed(long j, ActionKeys<KotlinUnit> action) {
        EventTracker.runSync(action, StringHelper.decodeString(""));
        MainThread2.INSTANCE.getMainHandler().postDelayed(() -> { runInline(action); }, j);
    }

    public static final void runDelayedUntilEvent(final LifecycleOwner owner, long j, Lifecycle.Event event, ActionKeys<KotlinUnit> action) {
        EventTracker.runSync(owner, StringHelper.decodeString(""));
        EventTracker.runSync(event, StringHelper.decodeString(""));
        EventTracker.runSync(action, StringHelper.decodeString(""));
        Runnable runnable = () -> runImmediately(action);
        // Cancels the pending action and detaches once the chosen lifecycle event arrives.
        LifecycleObserver lifecycleObserver = new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unregister();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public final void onPause() {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    unregister();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onStop() {
                if (event == Lifecycle.Event.ON_STOP) {
                    unregister();
                }
            }

            public final void unregister() {
                MainThread2.INSTANCE.getMainHandler().removeCallbacks(runnable);
                owner.getLifecycle().removeObserver(this);
            }
        };
        owner.getLifecycle().addObserver(lifecycleObserver);
        MainThread2.INSTANCE.getMainHandler().postDelayed(runnable, j);
    }

    // Applies default values for the parameters flagged in defaultMask.
    public static void runDelayedUntilEvent(LifecycleOwner lifecycleOwner, long j, Lifecycle.Event event, ActionKeys actionKeys, int defaultMask, Object obj) {
        if ((defaultMask & 1) != 0) {
            j = 0;
        }
        if ((defaultMask & 2) != 0) {
            event = Lifecycle.Event.ON_DESTROY;
        }
        runDelayedUntilEvent(lifecycleOwner, j, event, actionKeys);
    }

    public static final void runInline(ActionKeys action) {
        EventTracker.runSync(action, StringHelper.decodeString(""));
        action.invoke();
    }

    public static final void cancelDelayed(ActionKeys<KotlinUnit> action) {
        EventTracker.runSync(action, StringHelper.decodeString(""));
        MainThread2.INSTANCE.getMainHandler().removeCallbacks(() -> { runSync(action); });
    }

    public static final void runSync(ActionKeys action) {
        EventTracker.runSync(action, StringHelper.decodeString(""));
        action.invoke();
    }
}
