/*
 * Puts a gap of dividerHeight above the first cart row only and sets every row's bottom offset to
 * zero.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;

public class ShopCartDecoration extends RecyclerView.ItemDecoration
{
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Only adapter position 0 gets the top gap; all later rows start flush.
        if (position == 0){
            outRect.top = CommonUtil.getDimen(R.dimen.dividerHeight);
        }
        outRect.bottom = 0;
    }
}
