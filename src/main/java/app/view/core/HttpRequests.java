package app.view.core;

import android.graphics.Paint;
import android.view.ViewGroup;

public final class HttpRequests {

    /** Layout params of a grid item that carry the grid's spacing settings with them. */
    public static class HttpClient extends ViewGroup.LayoutParams {
        public Paint dividerPaint;
        public int horizontalSpacing;
        public int headerCount;
        public boolean includeEdge;

        public HttpClient(int width, int height) {
            super(width, height);
        }
    }
}
