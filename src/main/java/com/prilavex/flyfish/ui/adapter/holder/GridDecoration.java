/*
 * Gives cells of a staggered grid side and bottom spacing, split so that neighbouring cells share
 * each gap. Items whose adapter view type isn't 0 get no offset. The column comes from the span
 * index the StaggeredGridLayoutManager assigned to the view.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int columnSpacing;//列间距
    private int rowSpacing;//行间距
    private boolean includeEdge;//是否包含边缘

    /**
     * Positions come from the parent, so this must be the adapter of the RecyclerView the
     * decoration is added to.
     */
    private RecyclerView.Adapter adapter;

    public GridDecoration(int spanCount, int columnSpacing, int rowSpacing, boolean includeEdge, RecyclerView.Adapter adapter) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // only items of view type 0 get spacing
        if (adapter.getItemViewType(pos) == 0) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // The cast holds only when the parent uses a StaggeredGridLayoutManager.
            int column = layoutParams.getSpanIndex() % 2;
            if (includeEdge) {
                // With spanCount 2 and columnSpacing 20, column 0 gets left 20 and right 10, and
                // column 1 gets left 10 and right 20, so the edges and the middle gap are each 20.
                outRect.left = columnSpacing - column * columnSpacing / spanCount;
                outRect.right = (column + 1) * columnSpacing / spanCount;
            } else {
                // With the same numbers, column 0 gets 0 and 10 and column 1 gets 10 and 0,
                // leaving only the 20 middle gap.
                outRect.left = column * columnSpacing / spanCount;
                outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
            }
            outRect.bottom = rowSpacing;
        }
    }
}
