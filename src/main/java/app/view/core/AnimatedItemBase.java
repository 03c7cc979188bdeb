package app.view.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Map;

/** A guide overlay item: its view, where it sits next to its anchor and how its views move. */
public abstract class AnimatedItemBase {
    public abstract int getTopOffset();

    public abstract int getStartOffset();

    public abstract int getViewType();

    public abstract int getItemHeight();

    public abstract View createView(LayoutInflater layoutInflater);

    public abstract Map<Integer, TranslateAnimation> getAnimations();

    public abstract int getAnimationType();
}
