package app.animation.heart;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.autostart.StringHelper;

import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u797u795u799_2;
import u797u795u799.u791u7a5_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u7b1u795u78d.u78fu78au799u78d_2;

public final class AnimatorEndAction extends u797u795u799_2 implements u78fu78au799u78d_2 {

    public final u78fu78au799u78d_2<ValueAnimator, u791u7a5_2> endCallback;

    public final ValueAnimator syncAnim;

    public AnimatorEndAction(u78fu78au799u78d_2<? super ValueAnimator, u791u7a5_2> endCallback, ValueAnimator valueAnimator) {
        super(1);
        this.endCallback = (u78fu78au799u78d_2<ValueAnimator, u791u7a5_2>) endCallback;
        this.syncAnim = valueAnimator;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Animator) obj);
        return u791u7a5_2.ޙޱޑލޏޥޏޑ;
    }

    public final void invoke(Animator animator) {
        u78fu78au799u78d_2<ValueAnimator, u791u7a5_2> callback = this.endCallback;
        if (callback != null) {
            ValueAnimator valueAnimator = this.syncAnim;
            u7b1u79du7a5u797u795u7b1_2.ޥޟޕޏޱލ(valueAnimator,  StringHelper.decodeString(""));
            callback.invoke(valueAnimator);
        }
    }
}
