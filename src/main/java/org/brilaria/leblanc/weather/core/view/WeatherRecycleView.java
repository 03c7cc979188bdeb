/*
 * A RecyclerView whose touch handling can be switched off. The flag starts on and is checked on
 * every touch event, so a change takes effect with the next event.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView whose scrolling can be locked. */
public class WeatherRecycleView extends RecyclerView {
    private boolean scrollEnabled = true;

    public WeatherRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While the flag is off, the list neither intercepts nor consumes touches, so touch events
        // are not taken from its children.
        return scrollEnabled && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return scrollEnabled && super.onTouchEvent(e);
    }
}
