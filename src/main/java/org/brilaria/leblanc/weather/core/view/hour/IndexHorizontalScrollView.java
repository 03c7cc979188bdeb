/*
 * A horizontal scroller that redraws the attached 24-hour chart after every scroll change. Without
 * setToday24HourView, scrolling only moves the content and asks nothing of the chart.
 */
package org.brilaria.leblanc.weather.core.view.hour;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Scrolls the 24-hour chart sideways and redraws it as it moves. */
public class IndexHorizontalScrollView extends HorizontalScrollView {
    private WeatherHourView hourView;

    public IndexHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToday24HourView(WeatherHourView hourView) {
        this.hourView = hourView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (hourView != null) {
            // Asks the chart to redraw so its drawing follows the new scroll position.
            hourView.invalidate();
        }
    }
}
