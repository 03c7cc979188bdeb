/*
 * Sets up one list item that shows a larger upward offset and a looping shake motion, for a base
 * class that lays out and animates items. The constructor builds a single TranslateAnimation and
 * stores it in a one-entry map, and getAnimations returns that same map on every call. createView
 * inflates the heavy layout, and the other getters return fixed sizes, offsets and ids.
 */
package app.coin.signin;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Map;

import app.analytics.DimenUtils;
import app.coin.res.IdsAnimRes;
import app.coin.ui.reward.R2;
import app.view.core.AnimatedItemBase;


public final class HeavyShakeAnimation extends AnimatedItemBase {
    public final Map<Integer, TranslateAnimation> animations;

    @Override // app.view.core.AnimatedItemBase
    public int getTopOffset() {
        // This is negative, so the item sits higher by 15 dp in pixels, converted on each call.
        // LightShakeAnimation uses 5 dp here.
        return -DimenUtils.dpToPx(15);
    }

    @Override // app.view.core.AnimatedItemBase
    public int getStartOffset() {
        return 0;
    }

    @Override // app.view.core.AnimatedItemBase
    public int getViewType() {
        return IdsAnimRes.shakeItem;
    }

    @Override // app.view.core.AnimatedItemBase
    public int getItemHeight() {
        return 32;
    }

    @Override // app.view.core.AnimatedItemBase
    public View createView(LayoutInflater layoutInflater) {
        if (layoutInflater != null) {
            // A null root means the view is not attached to a parent, and the layout params of the
            // XML root are not applied.
            return layoutInflater.inflate(R2.heavy_shake_item_layout, null);
        }
        return null;
    }

    public HeavyShakeAnimation() {
        Pair[] entries = new Pair[1];
        Integer shakeTarget = IdsAnimRes.shakeTarget;
        // Every coordinate type is 0 (Animation.ABSOLUTE), so the values are pixels. The view
        // starts 10 dp left of and 10 dp above its own place and moves back to it, because both
        // dpToPx(0) results are 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -DimenUtils.dpToPx(10), 0, DimenUtils.dpToPx(0), 0, -DimenUtils.dpToPx(10), 0, DimenUtils.dpToPx(0));
        translateAnimation.setDuration(500L);
        // A repeat count of -1 (INFINITE) combined with mode 2 (REVERSE) makes each 500 ms pass
        // alternate direction. This gives an endless back-and-forth shake.
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(2);
        Unit unit = Unit.INSTANCE;
        entries[0] = TuplesKt.to(shakeTarget, translateAnimation);
        // The single animation is keyed by the shakeTarget view id. It is created once per
        // instance, so every caller shares the same animation object.
        this.animations = MapsKt.mapOf(entries);
    }

    @Override // app.view.core.AnimatedItemBase
    public Map<Integer, TranslateAnimation> getAnimations() {
        return this.animations;
    }

    @Override // app.view.core.AnimatedItemBase
    public int getAnimationType() {
        return 4;
    }
}
