/*
 * Shows an ordered product as an image-only cell. setData loads the product picture and makes a
 * tap open the product detail screen, marked as coming from an order. ivIcon must already be set
 * by the ViewBinding.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;

import com.prilavex.flyfish.mvp.model.OrderEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderProductHolder2 extends BaseHolder<OrderEntity.OrderProduct> {
    SimpleDraweeView ivIcon;

    public OrderProductHolder2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final OrderEntity.OrderProduct mData) {
        super.setData(mData);
        // A fresh listener on each bind keeps the tap tied to the product currently shown after
        // the holder is recycled.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("pid", mData.product_id);
                intent.putExtra("my_type", ProductDetailActivity.FROM_ORDER);
                mContext.startActivity(intent);
            }
        });
        FrescoUtil.loadUrl(mData.getPic(), ivIcon);
    }
}
