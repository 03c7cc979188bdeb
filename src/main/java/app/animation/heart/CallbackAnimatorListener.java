/*
 * Forwards each of the four Animator.AnimatorListener events to its own optional callback and
 * skips any slot that holds null, so callers can react to only the events they need. On Android a
 * cancelled animator also reports end, so an end callback runs after a cancel as well.
 */
package app.animation.heart;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public class CallbackAnimatorListener implements Animator.AnimatorListener {

    public final Function1<Animator, Unit> repeatCallback;

    public final Function1<Animator, Unit> endCallback;

    public final Function1<Animator, Unit> cancelCallback;

    public final Function1<Animator, Unit> startCallback;

    /**
     * The parameter order is repeat, end, cancel, start, which differs from the order of the
     * listener methods below.
     */
    public CallbackAnimatorListener(Function1<? super Animator, Unit> repeat,
            Function1<? super Animator, Unit> end,

            Function1<? super Animator, Unit> cancel, Function1<? super Animator, Unit> start) {
        this.repeatCallback = (Function1<Animator, Unit>) repeat;
        this.endCallback = (Function1<Animator, Unit>) end;
        this.cancelCallback = (Function1<Animator, Unit>) cancel;
        this.startCallback = (Function1<Animator, Unit>) start;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Function1<Animator, Unit> callback = this.cancelCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Function1<Animator, Unit> callback = this.endCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Function1<Animator, Unit> callback = this.repeatCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Function1<Animator, Unit> callback = this.startCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    /**
     * Bit flags in mask null out arguments before delegating: 1 clears repeat, 2 clears end, 4
     * clears cancel and 8 clears start. FloatAnimator passes 13 (1+4+8), which leaves only the end
     * callback.
     */
    public CallbackAnimatorListener(Function1 repeat, Function1 end, Function1 cancel, Function1 start, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : repeat, (mask & 2) != 0 ? null : end, (mask & 4) != 0 ? null : cancel, (mask & 8) != 0 ? null : start);
    }
}
