/*
 * Adds spacing around the items of an order product list. When type is 0 it lays items out as a
 * vertical list; any other value gives a horizontal row. Both gap sizes are read from dimension
 * resources when the object is created, and type must be set before RecyclerView asks for offsets.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;

public class OrderProductDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight = CommonUtil.getDimen(R.dimen.dividerHeight);
    private int dividerSpace = CommonUtil.getDimen(R.dimen.dividerSpace);
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (type == 0) {//竖排
            // Only the first item gets a top gap; every item adds dividerSpace below itself, so
            // neighbours are separated by one gap.
            if (pos == 0){
                outRect.top = dividerSpace;
            }
            outRect.left = dividerHeight;
            outRect.right = dividerHeight;
            outRect.bottom = dividerSpace;
        } else {
            outRect.top = dividerSpace;
            outRect.bottom = dividerSpace;
            if (pos == 0){
                outRect.left = dividerHeight;
            }
            // With 3 items, positions 0 and 1 end with dividerSpace on the right and position 2
            // ends with dividerHeight, matching the left edge of position 0.
            if (pos == parent.getAdapter().getItemCount() - 1){
                outRect.right = dividerHeight;
            }else {
                outRect.right = dividerSpace;
            }
        }
    }
}
