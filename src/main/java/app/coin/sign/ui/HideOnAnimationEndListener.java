package app.coin.sign.ui;

import android.animation.Animator;
import android.widget.ImageView;

import app.autostart.StringHelper;

import runtime.core.support.EventTracker;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final ImageView $view;

    @Override
    public void onAnimationCancel(Animator animator) {
        EventTracker.track(animator, StringHelper.decodeString(""));
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        EventTracker.track(animator, StringHelper.decodeString(""));
    }

    @Override
    public void onAnimationStart(Animator animator) {
        EventTracker.track(animator, StringHelper.decodeString(""));
    }

    public HideOnAnimationEndListener(ImageView imageView) {
        this.$view = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        EventTracker.track(animator, StringHelper.decodeString(""));
        this.$view.setVisibility(8);
    }
}
