/*
 * Spaces items of a staggered grid fed by a ProductAdapter, acting only on items of view type 0.
 * With includeEdge the outer edges and first row get spacing too; otherwise space goes only
 * between columns and rows.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.prilavex.flyfish.ui.adapter.ProductAdapter;

public class CategoryProductDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int columnSpacing;
    private int rowSpacing;
    private boolean includeEdge;

    private ProductAdapter adapter;

    public CategoryProductDecoration(int spanCount, int columnSpacing, int rowSpacing, boolean includeEdge, ProductAdapter adapter) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
        this.adapter =adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int type = adapter.getItemViewType(pos);
        if (type == 0) {
            // Taking the span index mod 2 means column is always 0 or 1.
            int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() % 2;       // item column
            if (includeEdge) {
                // With columnSpacing 20 and spanCount 2, column 0 gets left 20 and right 10,
                // column 1 left 10 and right 20, so edges and the middle gap all come to 20.
                outRect.left = columnSpacing - column * columnSpacing / spanCount;
                outRect.right = (column + 1) * columnSpacing / spanCount;
                // Positions 0 and 1 are taken as the first row and get top spacing.
                if (pos < 2) {
                    outRect.top = rowSpacing;
                }
                outRect.bottom = rowSpacing;
            } else {
                outRect.left = column * columnSpacing / spanCount;
                // With 20 and 2, column 0 gets left 0 and right 10, column 1 left 10 and right 0,
                // giving a 20 gap only between columns.
                outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
                if (pos > 1) {
                    outRect.top = rowSpacing;
                }
            }
        }
    }
}
