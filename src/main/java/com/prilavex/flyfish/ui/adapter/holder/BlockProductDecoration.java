/*
 * Spaces items of a RecyclerView in pixels: with type 0 every item gets 20 on the right and 40
 * below, and only the first item also gets 20 on its left, so neighbours sit 20 apart; any other
 * type adds no space.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BlockProductDecoration extends RecyclerView.ItemDecoration {

    public int type =0;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos =parent.getChildAdapterPosition(view);
        if (pos ==0) {
            outRect.left = (type == 0 ? 20 : 0);
        }
        outRect.right = (type == 0 ? 20 :0);
        outRect.top = 0;
        outRect.bottom = (type ==0 ?40 :0);
    }
}
