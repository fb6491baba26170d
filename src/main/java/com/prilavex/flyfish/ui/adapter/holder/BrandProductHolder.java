/*
 * Fills a brand product cell from a ProductEntity, showing a sold out badge when needed, and opens
 * the product detail page on tap.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

public class BrandProductHolder extends BaseHolder<ProductEntity> {

    ImageView ivIcon;

    TextView tvTitle;

    TextView tvPrice;

    ImageView ivSoldOut;

    public BrandProductHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final ProductEntity mData) {
        super.setData(mData);
        FrescoUtil.loadRoundCover(mData.getPic(), ivIcon, null);
        // Any is_sell_out above zero shows the badge; zero or below hides it with GONE so it takes
        // no space, and setting it on each bind clears a badge left by a recycled row.
        ivSoldOut.setVisibility((mData.is_sell_out >0 ?View.VISIBLE :View.GONE));
        tvTitle.setText(mData.title);
        tvPrice.setText("￥" + mData.min_disc_Price);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The id sent under the "pid" extra comes from the entity's pid field.
                intent.putExtra("pid", mData.pid);
                mContext.startActivity(intent);
            }
        });
    }
}
