/*
 * Spaces the cells of a fixed-column grid evenly by working out each cell's left and right offsets
 * from its column, so every cell gives up the same total width.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    //列数
    private int spanCount;
    //列间距
    private int columnSpacing;
    //行间距
    private int rowSpacing;
    //是否包含边界
    private boolean includeEdge;


    public GridSpacingItemDecoration(int spanCount, int columnSpacing, int rowSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position alone, so this assumes every item takes one
        // span.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with 3 columns and spacing 30: columns 0, 1 and 2 get left/right offsets of
            // 30/10, 20/20 and 10/30. The outer edges and the inner gaps all come to 30.
            outRect.left = columnSpacing - column * columnSpacing / spanCount;
            outRect.right = (column + 1) * columnSpacing / spanCount;
            if (position < spanCount) {
                outRect.top = rowSpacing;
            }
            outRect.bottom = rowSpacing;
        } else {
            // With the same 3 columns and spacing of 30, the offsets are 0/20, 10/10 and 20/0.
            // This leaves inner gaps of 30 and no outer margin.
            outRect.left = columnSpacing * column / spanCount;
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
            // Without edges, only rows after the first get a top gap. With edges, the first row
            // gets one above it and every row gets one below.
            if (position >= spanCount) {
                outRect.top = rowSpacing;
            }
        }
    }
}
