/*
 * Shows a product category as an icon and title and, on tap, opens the search screen with that
 * title as the search words.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.ProductCategoryEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.home.SearchActivity;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

public class BrandSubCategoryHolder extends BaseHolder<ProductCategoryEntity> {

    ImageView ivIcon;

    TextView tvTitle;

    public BrandSubCategoryHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final ProductCategoryEntity mData) {
        super.setData(mData);
        FrescoUtil.loadCover(mData.getPic(), ivIcon);
        tvTitle.setText(mData.title);

        // The listener is rebuilt on each bind so it captures the entity now shown, not one from
        // before the holder was recycled.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(mContext, SearchActivity.class);
                // The category title itself is the query, sent under the "keywords" extra.
                intent.putExtra("keywords", mData.title);
                mContext.startActivity(intent);
            }
        });
    }
}
