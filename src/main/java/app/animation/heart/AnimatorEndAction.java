/*
 * Adapts an end callback that expects a ValueAnimator to the Animator-taking listener slot.
 * Whatever animator the listener reports is ignored, and the ValueAnimator captured at
 * construction is passed on instead. FloatAnimator builds one for each animator it creates and
 * hands it to CallbackAnimatorListener as the end callback.
 */
package app.animation.heart;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.autostart.StringHelper;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AnimatorEndAction extends Lambda implements Function1 {

    public final Function1<ValueAnimator, Unit> endCallback;

    public final ValueAnimator syncAnim;

    public AnimatorEndAction(Function1<? super ValueAnimator, Unit> endCallback, ValueAnimator valueAnimator) {
        super(1);
        this.endCallback = (Function1<ValueAnimator, Unit>) endCallback;
        this.syncAnim = valueAnimator;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Animator) obj);
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when no end callback was given.
     */
    public final void invoke(Animator animator) {
        Function1<ValueAnimator, Unit> callback = this.endCallback;
        if (callback != null) {
            ValueAnimator valueAnimator = this.syncAnim;
            Intrinsics.checkNotNullExpressionValue(valueAnimator,  StringHelper.decodeString(""));
            callback.invoke(valueAnimator);
        }
    }
}
