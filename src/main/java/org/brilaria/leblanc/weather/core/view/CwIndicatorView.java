package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The page indicator over the weather pages; it fades with the header (0 hidden, 1 shown). */
public class CwIndicatorView extends View {
    public CwIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(float alpha) {
        setAlpha(Math.max(0f, Math.min(1f, alpha)));
    }
}
