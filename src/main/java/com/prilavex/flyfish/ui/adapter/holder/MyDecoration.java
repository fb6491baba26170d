/*
 * Adds mSpace pixels below every item, and above the item at adapter position 0 only when showTop
 * is true.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    private  boolean showTop = true;
    public MyDecoration(int space) {
        this.mSpace = space;
    }

    public MyDecoration(int space, boolean showTop) {
        this.mSpace = space;
        this.showTop = showTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example with space 10: the first item gets 10 above and below, later items get 10 below,
        // so rows sit 10 apart.
        outRect.bottom = mSpace;
        //只有第一个格子设一个top
        if (parent.getChildAdapterPosition(view) == 0) {
            if(showTop){
                outRect.top = mSpace;
            }
        }
    }
}
