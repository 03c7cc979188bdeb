/*
 * Zero-argument action that starts the animator it was built with. HeartAnimator schedules it
 * through runDelayed to replay a finished heart animation while its view still has that animator
 * registered.
 */
package app.animation.heart;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StartAnimatorAction extends Lambda implements Function0 {
    public final ValueAnimator animator;

    public StartAnimatorAction(ValueAnimator valueAnimator) {
        super(0);
        this.animator = valueAnimator;
    }

    @Override
    public Object invoke() {
        startAnimator();
        return Unit.INSTANCE;
    }

    public final void startAnimator() {
        this.animator.start();
    }
}
