/*
 * RecyclerView decoration whose only effect is a top offset, so consecutive rows are separated by
 * a fixed gap while the list starts flush with its top edge.
 */
package app.core.feature.coin.signin;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.DimenUtils;
import app.autostart.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    // Adds top spacing to every item except the first one.
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(view, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(recyclerView, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(state, StringHelper.decodeString(""));
        // The base implementation zeroes the rect first, so the item at position 0 ends up with no
        // offsets at all.
        super.getItemOffsets(rect, view, recyclerView, state);
        // getChildAdapterPosition returns NO_POSITION (-1) for a view whose adapter position is
        // unknown, for example while it is being removed; -1 is not 0, so such views also get the
        // gap.
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            rect.top = DimenUtils.dpToPx(10);
        }
    }
}
