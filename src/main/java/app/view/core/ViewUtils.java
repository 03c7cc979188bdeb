/*
 * Static view helpers: getViewRect reports a view's bounds in the window, inflateWithParams
 * inflates a layout with no parent and then applies the given params, and inflateItem builds a
 * view through a ConfigCache and copies its divider and spacing settings into new
 * HttpRequests.HttpClient params.
 */
package app.view.core;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

public class ViewUtils {
    /**
     * Bounds of the view in window coordinates, shifted back by the given offsets.
     */
    public static Rect getViewRect(View view, int offsetX, int offsetY) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect rect = new Rect();
        // Uses the measured size, so the view must already be measured; location (100, 200), size
        // 50x40 and offsets (10, 20) give (90, 180, 140, 220).
        rect.set(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
        rect.offset(-offsetX, -offsetY);
        return rect;
    }

    public static View inflateWithParams(LayoutInflater inflater, int resId, HttpRequests.HttpClient layoutParams) {
        // A null root drops the layout's own root params, so they are set afterwards.
        View view = inflater.inflate(resId, null);
        view.setTag(resId, resId);
        view.setLayoutParams(layoutParams);
        return view;
    }


    public static View inflateItem(LayoutInflater inflater, ConfigCache cache) {
        View view = cache.createView(inflater);
        HttpRequests.HttpClient params = new HttpRequests.HttpClient(-2, -2);
        params.dividerPaint = cache.getDividerPaint();
        params.horizontalSpacing = cache.getHorizontalSpacing();
        params.headerCount = cache.getHeaderCount();
        params.includeEdge = cache.isIncludeEdge();
        view.setLayoutParams(params);
        return view;
    }
}
