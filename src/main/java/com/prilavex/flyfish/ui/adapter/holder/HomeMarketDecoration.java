/*
 * Spaces the cells of a two-lane staggered grid. Offsets apply only to items whose adapter view
 * type is 0, and the adapter's firstRow decides which of those get no top gap.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.prilavex.flyfish.ui.adapter.HomeMarketAdapter;

public class HomeMarketDecoration extends RecyclerView.ItemDecoration {
    //列数
    private int spanCount;
    //列间距
    private int columnSpacing;
    //行间距
    private int rowSpacing;
    //是否包含边界
    private boolean includeEdge;
    private HomeMarketAdapter adapter;


    public HomeMarketDecoration(int spanCount, int columnSpacing, int rowSpacing,
                                boolean includeEdge, HomeMarketAdapter adapter) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Any other view type gets no offsets from this decoration.
        if (adapter.getItemViewType(position) == 0) {

            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // The lane comes from the staggered layout's span index rather than the position,
            // since staggered items do not fill lanes in position order. The cast needs a
            // StaggeredGridLayoutManager.
            int column = layoutParams.getSpanIndex() % 2;
            if (includeEdge) {
                // With spanCount 2 and spacing 20, lane 0 gets left 20 and right 10, and lane 1
                // gets left 10 and right 20. Only a bottom offset is set here, never a top one.
                outRect.left = columnSpacing - column * columnSpacing / spanCount;
                outRect.right = (column + 1) * columnSpacing / spanCount;
                outRect.bottom = rowSpacing;
            } else {
                // With the same numbers and no edges, lane 0 gets 0/10 and lane 1 gets 10/0.
                outRect.left = columnSpacing * column / spanCount;
                outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
                // Items the adapter reports as being in the first row get no top gap.
                if (!adapter.firstRow(position)) {
                    outRect.top = rowSpacing;
                }
            }
        }
    }
}
