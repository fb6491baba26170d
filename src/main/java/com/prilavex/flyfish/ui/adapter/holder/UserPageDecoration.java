/*
 * Adds column and row spacing around grid items in a staggered RecyclerView, but only for items
 * whose adapter view type is above 1. Items of other types get no offsets. getItemOffsets asks the
 * supplied adapter for each item's type, so the adapter must be the one attached to the list.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.prilavex.flyfish.ui.adapter.UserPageRecyclerAdapter;

public class UserPageDecoration extends RecyclerView.ItemDecoration {
    private int spanCount, columnSpacing, rowSpacing;
    private boolean includeEdge;
    private UserPageRecyclerAdapter adapter;

    public UserPageDecoration(int spanCount,int columnSpacing, int rowSpacing, UserPageRecyclerAdapter adapter) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view); // item position

        int viewType = adapter.getItemViewType(position);
        if(viewType > 1){ //两列
            // The span index is reduced to 0 or 1 with % 2, so the formulas below treat the item
            // as sitting in one of two columns whatever spanCount is.
            int column = ((StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex() % 2;
            // With spanCount 2 and columnSpacing 20, column 0 gets left 20 and right 10, and
            // column 1 gets left 10 and right 20, so the gap between columns matches the outer
            // edges.
            outRect.left = columnSpacing - column * columnSpacing / spanCount;
            outRect.right = (column + 1) * columnSpacing / spanCount;
            outRect.bottom = rowSpacing;
        }
    }
}
