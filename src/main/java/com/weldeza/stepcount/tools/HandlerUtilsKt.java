/*
 * Runs Kotlin function callbacks either at once on the calling thread or later on the main-thread
 * handler held by MainThread2. runDelayed posts with the callback itself as the message token, so
 * cancelDelayed cancels it only when given that same callback instance. runDelayedUntilEvent pairs
 * a delayed post with a lifecycle observer that drops the pending post and detaches itself once
 * the owner reaches the chosen pause, stop or destroy event.
 */
package com.weldeza.stepcount.tools;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.autostart.StringHelper;
import app.device.util.MainThread2;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerUtilsKt {
    /**
     * Invokes the action synchronously on the caller's thread after the null check throws on a
     * null argument; runInline and runSync behave the same way.
     */
    public static final void runImmediately(Function0 action) {
        Intrinsics.checkNotNullParameter(action, StringHelper.decodeString(""));
        action.invoke();
    }

    public static final void runDelayed(long j, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, StringHelper.decodeString(""));
        // The action is the token given to postAtTime, which is what lets cancelDelayed find and
        // remove it; even a delay of 0 runs it on a later main-loop pass rather than inline.
        MainThread2.INSTANCE.getMainHandler().postAtTime(() -> { runInline(action); }, action, SystemClock.uptimeMillis() + j);
    }

    public static final void runDelayedUntilEvent(final LifecycleOwner owner, long j, Lifecycle.Event event, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(owner, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(event, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(action, StringHelper.decodeString(""));
        // Wrapping the action once gives removeCallbacks in unregister the same Runnable instance
        // that was posted.
        Runnable runnable = () -> runImmediately(action);
        // Cancels the pending action and detaches once the chosen lifecycle event arrives.
        LifecycleObserver lifecycleObserver = new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                // Only ON_DESTROY, ON_PAUSE and ON_STOP have handlers, so any other event passed
                // in never cancels the post or removes the observer.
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
        // If the post runs before the chosen event, the observer stays attached until that event
        // fires.
        MainThread2.INSTANCE.getMainHandler().postDelayed(runnable, j);
    }

    // Applies default values for the parameters flagged in defaultMask.
    public static void runDelayedUntilEvent(LifecycleOwner lifecycleOwner, long j, Lifecycle.Event event, Function0 actionKeys, int defaultMask, Object obj) {
        // Example: defaultMask 3 sets both bits, so j becomes 0 and event becomes ON_DESTROY; obj
        // is never read.
        if ((defaultMask & 1) != 0) {
            j = 0;
        }
        if ((defaultMask & 2) != 0) {
            event = Lifecycle.Event.ON_DESTROY;
        }
        runDelayedUntilEvent(lifecycleOwner, j, event, actionKeys);
    }

    public static final void runInline(Function0 action) {
        Intrinsics.checkNotNullParameter(action, StringHelper.decodeString(""));
        action.invoke();
    }

    public static final void cancelDelayed(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, StringHelper.decodeString(""));
        // Removes only pending posts whose token is this exact action; posts made by
        // runDelayedUntilEvent carry no token and are left alone.
        MainThread2.INSTANCE.getMainHandler().removeCallbacksAndMessages(action);
    }

    public static final void runSync(Function0 action) {
        Intrinsics.checkNotNullParameter(action, StringHelper.decodeString(""));
        action.invoke();
    }
}
