/*
 * Binds one entry of the sticky category grid. Position 0 shows only the entry's title; any other
 * position with a subcategory shows its picture and name, and tapping it posts the entry on the
 * default EventBus.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ProductCategoryEntity;
import com.prilavex.flyfish.mvp.model.StickyEntity;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class StickyHolder extends RecyclerView.ViewHolder  {

    private TextView tvTitle;
    private SimpleDraweeView ivIcon;

    public StickyHolder(View itemView) {
        super(itemView);

        // Supports two layouts: it looks for textview first and falls back to title_textview.
        tvTitle = (TextView) itemView.findViewById(R.id.textview);
        if(tvTitle == null){
            tvTitle = (TextView) itemView.findViewById(R.id.title_textview);
        }

        ivIcon = (SimpleDraweeView) itemView.findViewById(R.id.iv_icon);
    }

    public void bindData(final StickyEntity<ProductCategoryEntity.SubCategoryEntity> item, int position) {

        // Position 0 is treated as the header row and sets only the text, so ivIcon may be absent
        // from that layout.
        if(position == 0){
            tvTitle.setText(item.title);
        }else if(item.obj != null){
            FrescoUtil.loadUrl(item.obj.getPic(),ivIcon);
            tvTitle.setText(item.obj.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole StickyEntity is posted, not only its subcategory.
                    EventBus.getDefault().post(item);
                }
            });
        }
    }
}
