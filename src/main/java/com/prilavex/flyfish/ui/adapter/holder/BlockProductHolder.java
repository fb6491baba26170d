/*
 * Fills one product cell from a ProductEntity and opens its detail page on tap. The inherited
 * myType picks the style: type 0 loads a cover with only the first two of four corner flags set
 * and a rounded border, while other types load a plain cover inside a square border.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

public class BlockProductHolder extends BaseHolder<ProductEntity> {

    LinearLayout llContainer;

    ImageView ivIcon;

    TextView tvTitle;

    TextView tvPrice;

    public BlockProductHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final ProductEntity mData) {
        super.setData(mData);
        if (myType == 0) {
            FrescoUtil.loadRoundCover(mData.getPic(), ivIcon, new boolean[]{true, true, false, false});
            llContainer.setBackgroundResource(R.drawable.block_round_rect_border);
        } else {
            FrescoUtil.loadCover(mData.getPic(), ivIcon);
            llContainer.setBackgroundResource(R.drawable.block_rect_border);
        }
        tvTitle.setText(mData.title);
        // The price is the yuan sign joined to the field's string form with no formatting, so a
        // value of 12.5 shows as ￥12.5.
        tvPrice.setText("￥" + mData.min_disc_Price);

        // A new listener replaces the old one on each bind, so a recycled holder opens the product
        // last bound to it; the entity's id goes under the "pid" extra.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("pid", mData.id);
                mContext.startActivity(intent);
            }
        });
    }
}
