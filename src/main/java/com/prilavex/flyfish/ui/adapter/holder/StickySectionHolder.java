/*
 * Holds a section label row; bindView shows the entry's title and sets the label's enabled state
 * from the added flag.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.StickyEntity;

public class StickySectionHolder extends RecyclerView.ViewHolder{
    public TextView tvSection;
    public StickySectionHolder(View itemView) {
        super(itemView);
        tvSection = (TextView)itemView.findViewById(R.id.tv_section);
    }

    public void bindView(StickyEntity item,boolean added){
        tvSection.setText(item.title);
        // Any state_enabled styling in the layout follows added.
        tvSection.setEnabled(added);
    }
}
