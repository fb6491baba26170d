/*
 * Header cell of a market list. The constructor sizes a spacer, sets up a five-column category
 * grid and loads three images. setData then fills the banner and the category grid from a
 * ListContentEntity, and btnClicked routes three shortcut buttons to their screens through
 * listeners set by HomeMarketHeader_ViewBinding. The constructor uses the view fields straight
 * after super(itemView), so they must already be set by then.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.widget.AdvertismentView;

public class HomeMarketHeader extends BaseHolder<ListContentEntity> {
    AdvertismentView advertismentView;
    View vSpace;
    RecyclerView recyclerView;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;

    private BaseRecyclerAdapter categoryAdapter;

    public HomeMarketHeader(View itemView) {
        super(itemView);
        vSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LayoutUtil.getStatusBarHeight(mContext) + CommonUtil.getDimen(R.dimen.height_nav)));
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(mLayoutManager);
        categoryAdapter = new BaseRecyclerAdapter(R.layout.adapter_product_category_grid_item, GridProductCategoryHolder.class);
        recyclerView.setAdapter(categoryAdapter);
        // The three image URLs are read from UserSp once, at construction, so later changes show
        // only in a newly created header.
        FrescoUtil.loadUrl(UserSp.sharedInstance().mall_top_service_1, iv1);
        FrescoUtil.loadUrl(UserSp.sharedInstance().mall_top_service_2, iv2);
        FrescoUtil.loadUrl(UserSp.sharedInstance().mall_top_service_3, iv3);
    }

    @Override
    public void setData(ListContentEntity data) {
        super.setData(data);
        // A null entity leaves the previous banner and categories in place.
        if (data != null) {
            advertismentView.setAdvs(data.shop_ad, null);
            advertismentView.scrollAble = true;
            // Clearing before addAll keeps repeated binds from duplicating the categories.
            categoryAdapter.clear();
            categoryAdapter.addAll(data.ptyep);
        }
    }

    public void btnClicked(View view) {
        // Only the benefit center needs a login. If checkLogined returns false, the click ends
        // here.
        if (view.getId() == R.id.btn_benifit_center) {
            if (!LayoutUtil.checkLogined(mContext)) return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_benifit_center:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "user_welf_center");
                break;
            case R.id.btn_coupon_center:
                intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "coupon_center");
                break;
            case R.id.btn_reward_center:
                intent = new Intent(mContext, IntroductionActivity.class);
                intent.putExtra("type", 11);
                break;
        }
        // Ids outside the switch leave intent null, so nothing is started.
        if (intent != null) mContext.startActivity(intent);
    }
}
