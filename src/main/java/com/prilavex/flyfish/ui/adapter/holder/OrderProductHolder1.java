/*
 * Shows one ordered product as a row with its image, title, a_title, discounted price and
 * quantity. The matching ViewBinding fills the view fields before setData runs. Tapping the image
 * opens the product detail screen.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.OrderEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderProductHolder1 extends BaseHolder<OrderEntity.OrderProduct> {
    SimpleDraweeView ivIcon;
    TextView tvTitle;
    TextView tvATitle;
    TextView tvDiscPrice;
    TextView tvQuantity;

    public OrderProductHolder1(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final OrderEntity.OrderProduct mData) {
        super.setData(mData);
        // A new listener is attached on every bind and captures this call's product. A recycled
        // holder therefore opens the product it shows now, tagged as coming from an order.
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
        tvTitle.setText(mData.title);
        tvATitle.setText(mData.a_title);
        tvDiscPrice.setText(StringUtil.getPriceString(mData.discountprice));
        // Quantity is prefixed with x, so a quantity of 3 shows as x3.
        tvQuantity.setText("x" + mData.quantity);
    }
}
