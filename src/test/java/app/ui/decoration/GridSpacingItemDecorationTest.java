/*
 * Checks GridSpacingItemDecoration's offsets on real RecyclerView children: header positions get
 * no offsets, bottom spacing is dropped on the last row, horizontal spacing is split by column,
 * and its last-row test is also run on a staggered grid.
 */
package app.ui.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    /**
     * Builds a list with count empty items and lays it out, so that getChildAt returns real
     * children with positions. Measuring with the raw ints 300 and 3000 gives measure specs of
     * UNSPECIFIED mode with those sizes.
     */
    private static RecyclerView list(RecyclerView.LayoutManager manager, int count) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        list.measure(300, 3000);
        list.layout(0, 0, 300, 3000);
        return list;
    }

    @Test
    public void lastItemAfterAHeaderHasNoBottomSpacingWithEdges() {
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(30, 20, 1, true);
        // With one header and three columns, positions 1–3 form the first row and 4 the second.
        // Position 4 is in the last row, so its bottom is 0, while position 2 gets the full 20.
        RecyclerView list = list(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3), 5);
        Rect last = new Rect();
        decoration.getItemOffsets(last, list.getChildAt(4), list, new RecyclerView.State());
        Rect middle = new Rect();
        decoration.getItemOffsets(middle, list.getChildAt(2), list, new RecyclerView.State());
        assertEquals(0, last.bottom);
        assertEquals(20, middle.bottom);
        // the spacing is split across the three columns: the item after the header is column 1
        assertEquals(10, middle.left);
    }

    @Test
    public void everyHeaderIsLeftWithoutOffsets() {
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(30, 20, 2, false);
        RecyclerView list = list(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3), 6);
        Rect first = new Rect();
        decoration.getItemOffsets(first, list.getChildAt(0), list, new RecyclerView.State());
        // With two headers, position 0 is a header, so every side stays 0, which equals an empty
        // Rect.
        assertEquals(new Rect(), first);
    }

    @Test
    public void staggeredVerticalGridFindsItsLastRow() {
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(10, 10, 0, false);
        RecyclerView list = list(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL), 7);
        // Seven items in three spans fill rows of 0–2, 3–5 and 6, so only 6 is in the last row.
        // With six items the rows are 0–2 and 3–5, so 3 is in the last row and 2 is not.
        assertTrue(decoration.isLastRow(list, 6, 3, 7));
        assertFalse(decoration.isLastRow(list, 5, 3, 7));
        assertTrue(decoration.isLastRow(list, 3, 3, 6));
        assertFalse(decoration.isLastRow(list, 2, 3, 6));
    }
}
