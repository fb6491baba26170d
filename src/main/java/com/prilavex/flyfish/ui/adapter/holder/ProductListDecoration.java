/*
 * Adds spacing around list-type items (view type 0) in a staggered grid and sets no offsets for
 * other view types. The column comes from the item's span index, and the spacing is split between
 * neighbouring columns so the gaps add up evenly.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class ProductListDecoration extends RecyclerView.ItemDecoration
{
    private int spanCount;
    private int columnSpacing;//水平间距
    private int rowSpacing;//垂直间距
    private boolean includeEdge;
    private RecyclerView.Adapter adapter;

    public ProductListDecoration(int spanCount,int columnSpacing,int rowSpacing,boolean includeEdge,RecyclerView.Adapter adapter)
    {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view); // item position
        int viewType = adapter.getItemViewType(position);

        if(viewType == 0)//list type
        {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Span index modulo 2 limits column to 0 or 1, while the shares below divide by
            // spanCount.
            int column = params.getSpanIndex() % 2;//item column
            if (includeEdge)
            {
                // With spanCount 2 and columnSpacing 20, column 0 gets left 20 and right 10, and
                // column 1 gets left 10 and right 20, so the outer edges and the middle gap each
                // total 20.
                outRect.left = columnSpacing - column * columnSpacing / spanCount;
                outRect.right = (column + 1) * columnSpacing / spanCount;

                if (position <= 2) { // top edge
                    outRect.top = rowSpacing;
                }
                // item bottom
                outRect.bottom = rowSpacing;

            } else {
                // Without edges, the same numbers give column 0 left 0 and right 10, and column 1
                // left 10 and right 0, leaving only a middle gap of 20.
                outRect.left = column * columnSpacing / spanCount;
                outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
                if (position > 1) { // top edge
                    outRect.top = rowSpacing;// item top
                }
            }
        }
    }
}
