/*
 * Binds one product into a reusable grid cell: setData fills the cover, sold-out badge, tag chips,
 * title, prices, sales text and tips row from a ProductEntity, then sets a click listener that
 * opens the product detail screen. The view fields are set by
 * GridProductRecommendHolder_ViewBinding and must be non-null when setData runs.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

public class GridProductRecommendHolder extends BaseHolder<ProductEntity> {
    ImageView ivIcon;
    TextView tvTitle;
    TextView tvDiscPrice;
    TextView tvOldPrice;
    LinearLayout llTags;
    TextView tvSaleNum;
    LinearLayout llSaleNum;
    ImageView ivSoldOut;
    LinearLayout rlTips;

    private ProductEntity mData;

    public GridProductRecommendHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final ProductEntity data) {
        super.setData(data);
        mData = data;
        FrescoUtil.loadRoundCover(data.getPic(),ivIcon,new boolean[]{true,true,false,false});
        // Any positive is_sell_out shows the badge and zero or below hides it, so a reused cell
        // never keeps a stale badge.
        ivSoldOut.setVisibility(data.is_sell_out > 0 ? View.VISIBLE : View.GONE);
        // The cell is reused, so without this clear the tags of earlier products would pile up.
        llTags.removeAllViews();
        if (data.tags != null && data.tags.size() > 0){
            for (int i = 0; i < data.tags.size(); i++) {
                TextView textView = (TextView) LayoutUtil.inflate(mContext, R.layout.public_product_list_tag);
                textView.setText(data.tags.get(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 5 is in pixels and gives each chip a small right-hand gap.
                params.setMargins(0, 0, 5, 0);
                llTags.addView(textView, params);
            }
            // When there are tags, the sales row is aligned right so it can share the line with
            // them. With no tags it sits on the left.
            llSaleNum.setGravity(Gravity.RIGHT);
        }else {
            llSaleNum.setGravity(Gravity.LEFT);
        }

        tvTitle.setText(data.title);
        tvDiscPrice.setText("￥" + data.min_disc_Price);
        tvOldPrice.setText("￥" + data.max_old_Price);
        tvSaleNum.setText(data.hotRate);
        // A null or empty hotRate hides the whole sales row instead of showing a blank label.
        llSaleNum.setVisibility(StringUtil.isNullOrEmpty(data.hotRate) ? View.GONE : View.VISIBLE);
        // setFlags replaces every paint flag, so this sets strike-through plus anti-aliasing on
        // the old price.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        LayoutUtil.renderProductTips(rlTips,data,0);
        // A new listener on each bind captures this item's data, so a reused cell opens the
        // product it now shows. It sends that product's id as "pid" along with the holder's
        // myType.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("pid", data.id);
                intent.putExtra("my_type", myType);
                mContext.startActivity(intent);
            }
        });
    }
}
