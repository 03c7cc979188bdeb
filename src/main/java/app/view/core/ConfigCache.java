package app.view.core;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

/** A grid item: its view and the spacing settings it is laid out with. */
public interface ConfigCache {

    View createView(LayoutInflater inflater);

    Paint getDividerPaint();

    int getHorizontalSpacing();

    int getHeaderCount();

    boolean isIncludeEdge();
}
