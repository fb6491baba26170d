/*
 * Binds a cart entry to a product row: image, title, subtitle, discounted and struck-through
 * original prices, quantity, and a row of tag labels. The tag row is rebuilt from scratch on every
 * bind, with one inflated label per tag.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ShopCartEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class TradeProductHolder extends BaseHolder<ShopCartEntity> {

    SimpleDraweeView ivIcon;
    TextView tvTitle;
    TextView tvATitle;
    TextView tvDiscPrice;
    TextView tvOriginPrice;
    LinearLayout llTags;
    TextView tvQuantity;

    public TradeProductHolder(View view) {
        super(view);
    }

    @Override
    public void setData(ShopCartEntity mData) {
        super.setData(mData);
        // The image comes from the entry's getPPic URL and is loaded into the image view through
        // FrescoUtil.
        FrescoUtil.loadUrl(mData.getPPic(), ivIcon);

        tvTitle.setText(mData.title);
        tvATitle.setText(mData.a_title);
        // Both prices get the same prefix character before the value from the entry's getters.
        tvDiscPrice.setText("\uffe5" + mData.getPrice());
        tvOriginPrice.setText("\uffe5" + mData.getOriginPrice());
        // The strike-through is set on every bind because this view's paint stays with the
        // recycled row.
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // For example, buy_count 2 shows "x2".
        tvQuantity.setText("x" + mData.buy_count);

        // Cleared first so a recycled row never keeps the previous product's tags; a null or empty
        // tag list leaves the row empty.
        llTags.removeAllViews();
        if (mData.tags != null && mData.tags.size() > 0) {
            for (int i = 0; i < mData.tags.size(); i++) {
                TextView tv = (TextView) LayoutUtil.inflate(mContext, R.layout.public_product_list_tag);
                tv.setText(mData.tags.get(i));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 5-pixel right margin separates neighbouring tags.
                layoutParams.setMargins(0, 0, 5, 0);
                llTags.addView(tv, layoutParams);
            }
        }
    }
}
