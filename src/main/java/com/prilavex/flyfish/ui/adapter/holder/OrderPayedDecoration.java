/*
 * Spaces a staggered grid of paid-order items. Offsets are set only for views whose adapter type
 * is 0; other types are left untouched.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.prilavex.flyfish.ui.adapter.OrderPayedAdapter;

public class OrderPayedDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int columnSpacing;
    private int rowSpacing;
    private boolean includeEdge;
    private OrderPayedAdapter adapter;
    public OrderPayedDecoration(int spanCount, int columnSpacing, int rowSpacing, boolean includeEdge, OrderPayedAdapter orderPayedAdapter) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
        this.adapter = orderPayedAdapter;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The view type comes from the adapter at this child's adapter position, so the adapter
        // must report 0 for grid cells.
        switch (adapter.getItemViewType(position))
        {
            //getSpanIndex获取的是0，1，0，1换成格子的位置
            //0代表第一个格子，1代表第二个格子
            case 0:
                // The span index modulo 2 gives the column: 0 for left, 1 for right.
                int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() % 2;
                if (includeEdge) {
                    // With spacing 20 and spanCount 2, column 0 gets left 20 and right 10, and
                    // column 1 gets left 10 and right 20. The outer edges and the middle gap are
                    // therefore all 20. Positions 0 to 2 also get top spacing.
                    outRect.left = columnSpacing - column * columnSpacing / spanCount;
                    outRect.right = (column + 1) * columnSpacing / spanCount;
                    if (position <= 2) {
                        outRect.top = rowSpacing;
                    }
                    outRect.bottom = rowSpacing;
                } else {
                    // Without edges, column 0 gets left 0 and right 10, and column 1 gets left 10
                    // and right 0. Only positions above 1 get top spacing, and no bottom is set.
                    outRect.left = column * columnSpacing / spanCount;
                    outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
                    if (position > 1) {
                        outRect.top = rowSpacing;
                    }
                }
                break;
                default:
        }
    }
}
