package app.animation.heart;

import android.animation.ValueAnimator;

import u797u795u799.u791u7a5_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u797u795u799_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u7b1u795u78d.u799u7b1u791u78du78fu7a5u78fu791;

public final class StartAnimatorAction extends u797u795u799_2 implements u799u7b1u791u78du78fu7a5u78fu791 {
    public final ValueAnimator animator;

    public StartAnimatorAction(ValueAnimator valueAnimator) {
        super(0);
        this.animator = valueAnimator;
    }

    @Override
    public Object invoke() {
        startAnimator();
        return u791u7a5_2.ޙޱޑލޏޥޏޑ;
    }

    public final void startAnimator() {
        this.animator.start();
    }
}
