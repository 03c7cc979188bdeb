/*
 * Runs a looping scale pulse on views and tracks one animator per view in a shared concurrent map.
 * playHeartAnimLoop starts a FloatAnimator run with three hooks: config registers the animator for
 * the view, update sets both scale axes, and end schedules a restart only while that same animator
 * is still registered. cancelAnimation removes the entry, which breaks the loop, and then cancels
 * the animator.
 */
package app.animation.heart;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import app.autostart.StringHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class HeartAnimator {
    /**
     * Keyed by view. An entry means a loop is running for that view, and its presence is what
     * keeps the loop restarting.
     */
    public static final ConcurrentHashMap<View,
            Animator> animators = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap getAnimators() {
        return animators;
    }

    public static final void cancelAnimation(View view) {
        Intrinsics.checkNotNullParameter(view,  StringHelper.decodeString(""));
        if (animators.containsKey(view)) {
            // Removal happens before cancel(). This matters because Android's cancel() also
            // reports end. With the entry already gone, the restart check fails and the loop stops
            // instead of rescheduling.
            animators.remove(view).cancel();
        }
    }

    /**
     * 播放心率动画.
     */
    public static final void playHeartAnimLoop(final View view, long duration, float[] values) {
        Intrinsics.checkNotNullParameter(view,  StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(values,  StringHelper.decodeString(""));
        // A view that already has a registered animator is left alone, so a second call does not
        // start a second loop.
        if (animators.get(view) == null) {
            final class RegisterAnimatorCallback extends Lambda implements Function1 {
                public final View view;

                public RegisterAnimatorCallback(View target) {
                    super(1);
                    this.view = target;
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((ValueAnimator) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(ValueAnimator valueAnimator) {
                    Intrinsics.checkNotNullParameter(valueAnimator,  StringHelper.decodeString(""));
                    HeartAnimator.getAnimators().put(this.view, valueAnimator);
                }
            }
            final class RestartAnimatorCallback extends Lambda implements Function1 {
                public final View view;

                public RestartAnimatorCallback(View target) {
                    super(1);
                    this.view = target;
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((ValueAnimator) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(ValueAnimator valueAnimator) {
                    Intrinsics.checkNotNullParameter(valueAnimator,  StringHelper.decodeString(""));
                    // 视图仍登记着这个动画时，延迟后重新播放
                    if (HeartAnimator.getAnimators().get(this.view) == valueAnimator) {
                        HandlerUtilsKt.runDelayed(300L, new StartAnimatorAction(valueAnimator));
                    }
                }
            }
            final class ScaleUpdateCallback extends Lambda implements Function1 {
                public final View view;

                public ScaleUpdateCallback(View target) {
                    super(1);
                    this.view = target;
                }

                @Override
                public Object invoke(Object obj) {
                    invoke(((Number) obj).floatValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(float scale) {
                    this.view.setScaleX(scale);
                    this.view.setScaleY(scale);
                }
            }
            FloatAnimator instance = FloatAnimator.INSTANCE;
            // Mask 2 only nulls the interpolator. The register callback goes in the config slot,
            // so the map entry exists before start().
            FloatAnimator.animateFloat$default(instance, duration, null, new RegisterAnimatorCallback(view),
                    new RestartAnimatorCallback(view), new ScaleUpdateCallback(view),
                    Arrays.copyOf(values, values.length), 2, null);
        }
    }

    /**
     * Mask bit 1 swaps in a duration of 1000. Bit 2 swaps in nine keyframes that dip to 0.8, rise
     * to 1.2 and return to 1.0.
     */
    public static void playHeartAnimLoop$default(View view, long duration, float[] values, int mask, Object marker) {
        if ((mask & 1) != 0) {
            duration = 1000L;
        }
        if ((mask & 2) != 0) {
            values = new float[]{1.0f, 0.9f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.1f, 1.0f};
        }
        playHeartAnimLoop(view, duration, values);
    }
}
