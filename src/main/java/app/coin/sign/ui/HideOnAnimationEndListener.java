/*
 * Hides the given ImageView once its animation finishes. The start, repeat and cancel events only
 * check that the animator is non-null.
 */
package app.coin.sign.ui;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import app.autostart.StringHelper;


public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final ImageView view;

    /**
     * Under the Android Animator contract, a cancelled animation still reaches onAnimationEnd
     * afterwards, so the view is hidden in that case too.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, StringHelper.decodeString(""));
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, StringHelper.decodeString(""));
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, StringHelper.decodeString(""));
    }

    public HideOnAnimationEndListener(ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, StringHelper.decodeString(""));
        // GONE rather than INVISIBLE, so the hidden icon also stops taking layout space.
        this.view.setVisibility(View.GONE);
    }
}
