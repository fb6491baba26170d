/*
 * Adds a left gap of mSpace before every item except the one at adapter position 0, so items are
 * separated without a leading gap. Example: with mSpace 10, item 0 gets 0 and every later item
 * gets 10.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TaskCardDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //每个格子都设一个左边的间距
        outRect.left = mSpace;
        //第一个格子把左边距设为0
        if (parent.getChildAdapterPosition(view) == 0) {
            // getChildAdapterPosition returns NO_POSITION for a view no longer in the adapter, so
            // such a view keeps the gap.
            outRect.left = 0;
        }
    }

    public TaskCardDecoration(int mSpace) {
        this.mSpace = mSpace;
    }
}
