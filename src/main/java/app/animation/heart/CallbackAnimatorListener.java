package app.animation.heart;

import android.animation.Animator;

import u797u795u799.u791u7a5_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u78au7b1u78fu797u795u78au79du797_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u7b1u795u78d.u78fu78au799u78d_2;

public class CallbackAnimatorListener implements Animator.AnimatorListener {

    public final u78fu78au799u78d_2<Animator, u791u7a5_2> repeatCallback;

    public final u78fu78au799u78d_2<Animator, u791u7a5_2> endCallback;

    public final u78fu78au799u78d_2<Animator, u791u7a5_2> cancelCallback;

    public final u78fu78au799u78d_2<Animator, u791u7a5_2> startCallback;

    public CallbackAnimatorListener(u78fu78au799u78d_2<? super Animator, u791u7a5_2> repeat,
            u78fu78au799u78d_2<? super Animator, u791u7a5_2> end,

            u78fu78au799u78d_2<? super Animator, u791u7a5_2> cancel, u78fu78au799u78d_2<? super Animator, u791u7a5_2> start) {
        this.repeatCallback = (u78fu78au799u78d_2<Animator, u791u7a5_2>) repeat;
        this.endCallback = (u78fu78au799u78d_2<Animator, u791u7a5_2>) end;
        this.cancelCallback = (u78fu78au799u78d_2<Animator, u791u7a5_2>) cancel;
        this.startCallback = (u78fu78au799u78d_2<Animator, u791u7a5_2>) start;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        u78fu78au799u78d_2<Animator, u791u7a5_2> callback = this.cancelCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        u78fu78au799u78d_2<Animator, u791u7a5_2> callback = this.endCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        u78fu78au799u78d_2<Animator, u791u7a5_2> callback = this.repeatCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        u78fu78au799u78d_2<Animator, u791u7a5_2> callback = this.startCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    public CallbackAnimatorListener(u78fu78au799u78d_2 repeat, u78fu78au799u78d_2 end, u78fu78au799u78d_2 cancel, u78fu78au799u78d_2 start, int mask, u78au7b1u78fu797u795u78au79du797_2 marker) {
        this((mask & 1) != 0 ? null : repeat, (mask & 2) != 0 ? null : end, (mask & 4) != 0 ? null : cancel, (mask & 8) != 0 ? null : start);
    }
}
