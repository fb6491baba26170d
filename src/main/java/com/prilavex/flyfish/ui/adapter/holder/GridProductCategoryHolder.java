/*
 * Fills one category grid cell with its picture and name, and sends taps by category id. A
 * positive id opens ProductListActivity with that id and name; any other id opens
 * ProductCategoryActivity with no extras.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ProductCategoryEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.store.ProductCategoryActivity;
import com.prilavex.flyfish.ui.store.ProductListActivity;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.BindView;

public class GridProductCategoryHolder extends BaseHolder<ProductCategoryEntity> {
    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public GridProductCategoryHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final ProductCategoryEntity mData) {
        super.setData(mData);
        FrescoUtil.loadUrl(mData.getPic(),ivIcon);
        tvTitle.setText(mData.name);
        // The listener is replaced on each bind and captures the final mData, so a tap acts on the
        // cell's current entity.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, id 12 passes CategoryId 12 and the name, while id 0 or a negative
                // id takes the else branch.
                if(mData.id > 0) {
                    Intent intent = new Intent(mContext, ProductListActivity.class);
                    intent.putExtra("CategoryId", mData.id);
                    intent.putExtra("CategoryName", mData.name);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, ProductCategoryActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
