/*
 * Spaces the cells of a RecyclerView grid and, when a paint is set, fills the gaps with divider
 * strips. getItemOffsets skips the first headerCount positions, then splits horizontalSpacing
 * across the columns so every cell gets the same total side inset, and puts verticalSpacing below
 * each cell. onDraw hands off to drawDividers, which paints one strip below and one to the right
 * of each attached child. Both paths get the column count from getSpanCount2 and use isLastRow to
 * find cells in the final row.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Objects;

/**
 * @description: 网格分割线
 */
 
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int verticalSpacing;
    public int horizontalSpacing;
    public boolean includeEdge;
    /**
     * Adapter positions below this count as headers: they get no offsets and are left out of the
     * column arithmetic.
     */
    public final int headerCount;

    /**
     * The constructor never sets this, so it stays null until assigned from outside; while null,
     * drawDividers paints nothing.
     */
    public Paint dividerPaint;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, int headerCount, boolean includeEdge) {
        this.headerCount = headerCount;
        this.includeEdge = includeEdge;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        final int position = ((RecyclerView.LayoutParams) layoutParams).getViewLayoutPosition();
        if (position < headerCount) {
            return;
        }
        final int positionTemp = position - headerCount;
        final int spanCount = getSpanCount2(parent);
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // Throws a NullPointerException when no adapter is attached.
        Objects.requireNonNull(adapter);
        final int totalCount = adapter.getItemCount();
        boolean isLastRow = isLastRow(parent, positionTemp, spanCount, totalCount);
        // Example with 3 columns and horizontalSpacing 30: each cell's share is (2*30)/3 = 20 and
        // the step is 30-20 = 10. Left is then 0, 10, 20 for columns 0, 1, 2, and right below is
        // 20, 10, 0. Neighbouring cells add up to 30 in every gap, and the outer edges get none.
        int left = positionTemp % spanCount * (horizontalSpacing - ((spanCount - 1) * horizontalSpacing) / spanCount);
        int right = ((spanCount - 1) * horizontalSpacing) / spanCount - left;
        // With includeEdge the last non-header item gets no bottom gap; with 1 header and 10 items
        // that is position 9 (positionTemp 8).
        outRect.set(left, 0, right,
                (getIncludeEdge() && positionTemp == totalCount - headerCount - 1) ? 0 : verticalSpacing);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        drawDividers(canvas, parent);
    }

    /**
     * Returns -1 when the layout manager is neither a GridLayoutManager nor a
     * StaggeredGridLayoutManager.
     */
    public final int getSpanCount2(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * isLastRow is given the child index and the attached child count, not adapter positions, so
     * headers are not subtracted here. In the last row the strip under a child collapses to zero
     * height, and the strip to its right stops at the child's bottom instead of reaching
     * verticalSpacing lower.
     */
    public final void drawDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            final RecyclerView.LayoutParams layoutManagerParams = (RecyclerView.LayoutParams) layoutParams;
            boolean isLastRow = isLastRow(parent, i, getSpanCount2(parent), childCount);
            final int left = child.getLeft();
            final int right = child.getRight();
            final int top = child.getBottom() + layoutManagerParams.bottomMargin;
            final int bottom = top + verticalSpacing;

            final int left2 = child.getRight() + layoutManagerParams.rightMargin;
            final int right2 = left2 + horizontalSpacing;
            final int top2 = child.getTop();
            final int bottom2 = child.getBottom() + verticalSpacing;
            if (dividerPaint != null) {
                Objects.requireNonNull(dividerPaint);
                canvas.drawRect(left, top, right, isLastRow ? top : bottom, dividerPaint);
            }

            if (dividerPaint != null) {
                Objects.requireNonNull(dividerPaint);
                canvas.drawRect(left2, top2, right2, isLastRow ? child.getBottom() : bottom2, dividerPaint);
            }
        }
    }

    public final boolean getIncludeEdge() {
        return this.includeEdge;
    }

    /**
     * For GridLayoutManager it counts rows as ceil(countedItems / spanCount) and checks whether
     * position falls in the last one. With 7 items in 3 columns and no includeEdge there are 3
     * rows, so only position 6 matches. With includeEdge, position 6 returns early, and 6 counted
     * items give 2 rows, so positions 3 to 5 match as well.
     */
    public final boolean isLastRow(RecyclerView parent, int position, int spanCount, int childCount) {
        // with includeEdge the last item is left out of the row count
        int countedItems = getIncludeEdge() ? childCount - 1 : childCount;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int lines;
            if (getIncludeEdge() && position == childCount - 1) {
                return true;
            }
            int remainder = countedItems % spanCount;
            if (remainder == 0) {
                lines = countedItems / spanCount;
            } else {
                lines = countedItems / spanCount + 1;
            }
            return lines == position / spanCount + 1;
        }

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // For a vertical staggered grid, the last remainder positions form the last row,
                // or the last spanCount positions when the count divides evenly; 7 items over 3
                // spans gives position 6 only.
                int remainder = childCount % spanCount;
                if (position >= childCount - (remainder == 0 ? spanCount : remainder)) {
                    return true;
                }
            } else if (orientation == StaggeredGridLayoutManager.HORIZONTAL) {
                // For a horizontal staggered grid, this is true for every position whose index
                // plus 1 is a multiple of spanCount, such as 2, 5 and 8 with 3 spans.
                if ((position + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
