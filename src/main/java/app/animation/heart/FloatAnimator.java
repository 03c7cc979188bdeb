/*
 * Plays a float ValueAnimator and pushes each frame's value to an update callback. It also offers
 * hooks to configure the animator before it starts and to react when it ends. animateFloat wires
 * updates through dispatchAnimatedValue and the end hook through AnimatorEndAction inside a
 * CallbackAnimatorListener, then starts the animator.
 */
package app.animation.heart;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import java.util.Arrays;

import app.autostart.StringHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * 浮点数动画
 */
public final class FloatAnimator {
    public static final FloatAnimator INSTANCE = new FloatAnimator();

    /**
     * Each set bit in mask replaces one argument: 1 sets the duration to 700, and 2, 4, 8 and 16
     * null the interpolator, config, end and update callbacks. HeartAnimator passes 2, so only the
     * interpolator is dropped and its own duration is kept.
     */
    public static void animateFloat$default(FloatAnimator target, long duration,
            Interpolator interpolator, Function1 configCallback, Function1 endCallback,

            Function1 updateCallback, float[] values, int mask, Object marker) {
        target.animateFloat((mask & 1) != 0 ? 700L : duration, (mask & 2) != 0 ? null : interpolator, (mask & 4) != 0 ? null :
                configCallback, (mask & 8) != 0 ? null : endCallback, (mask & 16) != 0 ? null :
                updateCallback, values);
    }

    /**
     * The cast to Float holds because animateFloat builds the animator with ValueAnimator.ofFloat.
     * A null animated value throws NullPointerException.
     */
    public static final void dispatchAnimatedValue(Function1 updateCallback,
            ValueAnimator syncAnim) {
        if (updateCallback != null) {
            Object animatedValue = syncAnim.getAnimatedValue();
            if (animatedValue != null) {
                updateCallback.invoke(((Float) animatedValue).floatValue());
                return;
            }
            throw new NullPointerException( StringHelper.decodeString(""));
        }
    }

    /**
     * 播放浮点数取值变化动画.
     *
     * @param duration                默认时长
     * @param interpolator            时间插值器
     * @param configCallback          动画参数配置回调
     * @param endCallback             动画允许结束回调
     * @param updateCallback          回调取值：更新动画取值
     * @param values                  取值集合
     */
    public final void animateFloat(long duration, Interpolator interpolator,
            Function1<? super ValueAnimator, Unit> configCallback,

            Function1<? super ValueAnimator, Unit> endCallback,

            Function1<? super Float, Unit> updateCallback, float... values) {
        Intrinsics.checkNotNullExpressionValue(values,  StringHelper.decodeString(""));
        ValueAnimator animator =
                ValueAnimator.ofFloat(Arrays.copyOf(values, values.length)).setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(valueAnimator -> dispatchAnimatedValue(updateCallback, valueAnimator));
        animator.addListener(new CallbackAnimatorListener(null, new AnimatorEndAction
                (endCallback, animator), null, null, 13, null));
        // The config hook runs before start(), so anything it records or changes is in place
        // before the first frame and before the end listener can fire.
        if (configCallback != null) {
            Intrinsics.checkNotNull(animator,
                    StringHelper.decodeString(""));
            configCallback.invoke(animator);
        }
        animator.start();
    }

}
