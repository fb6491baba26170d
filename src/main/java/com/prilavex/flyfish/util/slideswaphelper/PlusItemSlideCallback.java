package com.prilavex.flyfish.util.slideswaphelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Says which rows slide and which view moves: with type "itemView" the holder's own
 * SlideSwapAction.ItemView(), otherwise the whole row.
 */
public class PlusItemSlideCallback {
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    boolean canSlide(RecyclerView.ViewHolder holder) {
        return holder instanceof SlideSwapAction;
    }

    View getSlideView(RecyclerView.ViewHolder holder) {
        return "itemView".equals(type) ? ((SlideSwapAction) holder).ItemView() : holder.itemView;
    }

    float getActionWidth(RecyclerView.ViewHolder holder) {
        return ((SlideSwapAction) holder).getActionWidth();
    }
}
