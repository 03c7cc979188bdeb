/*
 * A ProgressBar that fills toward 100 over ten seconds with a ValueAnimator and then runs an
 * optional callback. startAnimation builds a new animator and stores it in the animator field, and
 * each frame goes through the static updateProgress, which writes the animated int into the bar.
 * cancelAnimation stops that animator and clears the field. startAnimation replaces the field
 * without cancelling an animator already stored there.
 */
package app.home;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function0;

import app.autostart.StringHelper;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 带动画的进度条
 */
public final class AnimatedProgressBar extends ProgressBar  {

    public ValueAnimator animator;

    public static final class Companion {
        public Companion() {
        }
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        // Mask 4 makes the five-argument constructor use defStyleAttr 0 while keeping attrs.
        this(context, attrs, 0, 4, null);
    }

    /**
     * Runs on every animation frame. It reads the animator's current Integer and sets it as
     * progress. On API 24 (N) and above it uses the animated setProgress overload, so the bar
     * eases between frames; below that the bar jumps to each value.
     */
    public static final void updateProgress(AnimatedProgressBar progressBar, ValueAnimator it) {
      Intrinsics.checkNotNullParameter(progressBar, StringHelper.decodeString(""));
      Object animatedValue = it.getAnimatedValue();
      // A missing animated value throws here instead of failing when it is unboxed.
      if (animatedValue == null) {
         throw new NullPointerException(StringHelper.decodeString(""));
      } else {
         int value = (Integer)animatedValue;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(value, true);
         } else {
            progressBar.setProgress(value);
         }

      }
   }
    
    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // mask 中置位的参数取默认值
    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Each set bit selects a default: bit 2 replaces attrs with null and bit 4 replaces
        // defStyleAttr with 0, so mask 6 gives (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void startAnimation( Function0<Unit> listener) {
      // A single value of 100 is the target, so the bar runs to full.
      this.animator = ValueAnimator.ofInt(new int[]{100});
      if (this.animator != null) {
         ValueAnimator valueAnimator = this.animator;
         // 10000 ms, so the bar reaches 100 after ten seconds.
         valueAnimator.setDuration(10000);
      }

      if (this.animator != null) {
         ValueAnimator valueAnimator = this.animator;
         valueAnimator.addUpdateListener((AnimatorUpdateListener)(new AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator it) {
                updateProgress(AnimatedProgressBar.this, it);
            }
         }));
      }

      if (this.animator != null) {
         ValueAnimator valueAnimator = this.animator;
         valueAnimator.addListener((AnimatorListener)(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
               // ValueAnimator also calls onAnimationEnd after cancel() on a running animation, so
               // cancelAnimation triggers this callback too; a null listener means the end passes
               // silently.
               if (listener != null) {
                  Function0<Unit> callback = listener;
                  callback.invoke();
               }

            }
         }));
      }

      try {
         ValueAnimator valueAnimator = this.animator;
         if (valueAnimator != null) {
            valueAnimator.start();
         }
      } catch (Exception e) {
         ;
      }

   }

   public final void cancelAnimation() {
      if (this.animator != null) {
         ValueAnimator valueAnimator = this.animator;
         valueAnimator.cancel();
      }
      // Clearing the field makes a repeated cancel a no-op.
      this.animator = null;
   }
}
