/*
 * Spaces grid cells only for items of view type 0, asking the adapter for each item's column and
 * whether it sits in the first row. Other view types get no offsets.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavex.flyfish.ui.adapter.BbsDetailRecyclerAdapter;

public class PostRecommandDecoration extends RecyclerView.ItemDecoration{
    private int spanCount;
    private int columnSpacing;
    private int rowSpacing;
    private boolean includeEdge;
    private BbsDetailRecyclerAdapter adapter;

    public PostRecommandDecoration(int spanCount, int columnSpacing, int rowSpacing, boolean includeEdge, BbsDetailRecyclerAdapter adapter) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        if (adapter.getItemViewType(position) == 0){
            // With includeEdge, spanCount 3 and spacing 30, column 0 gets left 30 and right 10,
            // column 1 gets 20 and 20, and column 2 gets 10 and 30. That gives 30 at both edges
            // and between cells.
            int column = adapter.getColumn(position) ; // item column
            if (includeEdge) {
                outRect.left = columnSpacing - column * columnSpacing / spanCount;
                outRect.right = (column + 1) * columnSpacing / spanCount;

                if (adapter.firstRow(position)) {
                    outRect.top = rowSpacing;
                }
                outRect.bottom = rowSpacing; // item bottom
            } else {
                // Without edges, spacing appears only between cells. With 3 columns and spacing
                // 30, column 0 gets 0 and 20, column 1 gets 10 and 10, and column 2 gets 20 and 0.
                // Only rows after the first get a top gap.
                outRect.left = column * columnSpacing / spanCount;
                outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
                if (!adapter.firstRow(position)) {
                    outRect.top = rowSpacing; // item top
                }
            }
        }
    }
}
