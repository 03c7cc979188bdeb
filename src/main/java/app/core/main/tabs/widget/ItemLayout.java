/*
 * Frame layout for a task item that sets the title, description and button of its row from given
 * values. Each setter finds its child view through getCachedView, which calls findViewById once
 * per id and keeps each view it finds in viewCache. A null value, a missing drawable or a view
 * that cannot be found leaves the layout unchanged, without an error.
 */
package app.core.main.tabs.widget;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tabs.ViewIds;

public final class ItemLayout extends FrameLayout {
    /**
     * Filled lazily by getCachedView; it holds only the views that were found, keyed by their ids.
     */
    public Map<Integer, View> viewCache;

    /**
     * ContextCompat.getDrawable returns null for a resource it cannot resolve, and then the
     * background is left as it is.
     */
    public final void setItemBtnBackground(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            // The found view is cast to TextView, so an itemBtn view of another type causes a
            // ClassCastException.
            View view = getCachedView(ViewIds.itemBtn);
            if (view != null) {
                ((TextView) view).setBackground(drawable);
            }
        }
    }

    public final void setItemBtnText(SpannableString value) {
        if (value != null) {
            View view = getCachedView(ViewIds.itemBtn);
            if (view != null) {
                ((TextView) view).setText(value);
            }
        }
    }

    /**
     * itemTaskDesc must resolve to a TextView, for the same cast reason as the button.
     */
    public final void setItemtaskDesc(SpannableString value) {
        if (value != null) {
            View view = getCachedView(ViewIds.itemTaskDesc);
            if (view != null) {
                ((TextView) view).setText(value);
            }
        }
    }

    public final void setItemtaskTitle(SpannableString value) {
        if (value != null) {
            View view = getCachedView(ViewIds.itemTaskTitle);
            if (view != null) {
                ((TextView) view).setText(value);
            }
        }
    }

    // Looks up a child view once and remembers it by id
    public View getCachedView(int viewId) {
        Map<Integer, View> map = this.viewCache;
        // A hit returns at once; a miss falls through to findViewById.
        View view = map.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                // Only found views are stored, so an id missing from the layout is searched again
                // on every call and returns null each time.
                map.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    protected ItemLayout() {
        super(null);
        this.viewCache = new LinkedHashMap<>();
    }

    public ItemLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        this.viewCache = new LinkedHashMap<>();
    }
}
