/*
 * A LinearLayoutManager with a switch that can stop vertical scrolling. The switch starts on and
 * is read each time the RecyclerView asks whether it may scroll vertically.
 */
package org.brilaria.leblanc.weather.core.ui.adapter.viewholder.impl;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical LinearLayoutManager whose scrolling can be locked. */
public class MyLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so turning the switch on can never make a horizontal layout
        // scroll vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
