/*
 * Binds a store brand block with a title, an optional countdown, an optional cover image and a
 * nested grid. Each setData rebuilds the grid: id 0 shows a four-column subcategory grid whose
 * "more" button opens the brand list, and other ids show a three-column product grid whose "more"
 * button follows the block's advert. A tap on the cover opens the top product when one is set,
 * otherwise the advert, and doAction routes adverts by target_type. updateLeftTime reads mData, so
 * it needs a prior setData; each call redraws hours, minutes and seconds from getLimitCount.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.AdvertismentEntity;
import com.prilavex.flyfish.mvp.model.ProductBrandEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.ui.posts.ActiveDetailActivity;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.ui.store.ProductActiveActivity;
import com.prilavex.flyfish.ui.store.ProductBrandActivity;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.widget.ProportionLayout;

public class StoreBrandHolder extends BaseHolder<ProductBrandEntity> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.rl_cover) ProportionLayout plCover;
    @BindView(R.id.iv_cover) ImageView ivCover;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_left_time)
    LinearLayout llLeftTime;
    @BindView(R.id.tv_time_left_hour)
    TextView tvLeftHour;
    @BindView(R.id.tv_time_left_min)
    TextView tvLeftMin;
    @BindView(R.id.tv_time_left_sec)
    TextView tvLeftSec;

    /**
     * Kept as fields so the same instances can be removed before one is re-added; a recycled
     * holder then carries exactly one spacing decoration. Column counts 4 and 3 match the two grid
     * managers.
     */
    private GridSpacingItemDecoration decoration1 = new GridSpacingItemDecoration(4, CommonUtil.getDimen(R.dimen.productColumnSpace), CommonUtil.getDimen(R.dimen.productRowSpace), false);
    private GridSpacingItemDecoration decoration2 = new GridSpacingItemDecoration(3, CommonUtil.getDimen(R.dimen.productColumnSpace), CommonUtil.getDimen(R.dimen.productRowSpace), false);

    public StoreBrandHolder(View itemView) {
        super(itemView);
    }

    /**
     * Maps target_type to a screen: 1 product detail, 0 or 2 product active page with BrandId, 3
     * bbs detail, 4 active detail, 5 introduction with type 6 and the whole advert serialized, 6
     * the invite-friend web page. Other values start nothing, and the advert must be non-null.
     */
    private void doAction(final AdvertismentEntity advertisment) {
        Intent intent = null;
        if(advertisment.target_type == 1){
            intent = new Intent(mContext,ProductDetailActivity.class);
            intent.putExtra("pid",advertisment.target_id);
            // FROM_ADV is passed only for product targets reached through an advert.
            intent.putExtra("my_type",ProductDetailActivity.FROM_ADV);
        }else if(advertisment.target_type == 2 || advertisment.target_type == 0){
            intent = new Intent(mContext, ProductActiveActivity.class);
            intent.putExtra("BrandId", advertisment.target_id);
        }else if(advertisment.target_type == 3){
            intent = new Intent(mContext,BbsDetailActivity.class);
            intent.putExtra("bbs_id",advertisment.target_id);
        }else if(advertisment.target_type == 4){
            intent = new Intent(mContext,ActiveDetailActivity.class);
            intent.putExtra("active_id",advertisment.target_id);
        }else if(advertisment.target_type == 5){
            intent = new Intent(mContext, IntroductionActivity.class);
            intent.putExtra("type",6);
            Bundle bundle = new Bundle();
            bundle.putSerializable("adv",advertisment);
            intent.putExtras(bundle);
        }else if(advertisment.target_type == 6){
            // If the login check fails, intent stays null and nothing is started.
            if(LayoutUtil.checkLogined(mContext)){
                intent = new Intent(mContext,WebPageActivity.class);
                intent.putExtra("url_type","invite_friend");
            }
        }
        // intent is still null for unmatched types and for type 6 while logged out.
        if(intent != null){
            mContext.startActivity(intent);
        }
    }

    @Override
    public void setData(final ProductBrandEntity data) {
        super.setData(data);
        tvTitle.setText(data.title);

        // The countdown row shows only for brand_type 1; updateLeftTime may later hide it.
        llLeftTime.setVisibility(data.brand_type == 1 ? View.VISIBLE : View.GONE);

        // A positive display_type shows the cover; zero or below hides the whole cover frame.
        if(data.display_type > 0){
            plCover.setVisibility(View.VISIBLE);
            FrescoUtil.loadUrl(data.getPic(),ivCover);

            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A positive product_top takes precedence over the advert.
                    if(data.product_top > 0){
                        Intent intent = new Intent(mContext,ProductDetailActivity.class);
                        intent.putExtra("pid",data.product_top);
                        mContext.startActivity(intent);
                    }else{
                        doAction(data.getAdv());
                    }
                }
            });
        }else{
            plCover.setVisibility(View.GONE);
        }

        // Removing both first leaves no stale spacing from an earlier bind; removing a decoration
        // that is not attached is allowed.
        recyclerView.removeItemDecoration(decoration1);
        recyclerView.removeItemDecoration(decoration2);

        // id 0 selects the subcategory variant; any other id shows products.
        if(data.id == 0) {
            // A new manager and adapter are created on every bind and replace any earlier ones.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(R.layout.adapter_brand_subcategory_item, BrandSubCategoryHolder.class);
            recyclerView.addItemDecoration(decoration1);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            adapter.addAll(data.categorys);

            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProductBrandActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }else {
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(R.layout.adapter_brand_product_item, BrandProductHolder.class);
            recyclerView.addItemDecoration(decoration2);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            adapter.addAll(data.productList);
            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doAction(data.getAdv());
                }
            });
        }
    }

    public void updateLeftTime(){
        // Remaining time in seconds, taken from the entity bound by setData.
        int countSec = mData.getLimitCount();
        if(countSec > 0 && mData.brand_type == 1){
            llLeftTime.setVisibility(View.VISIBLE);
            // Example: 3725 seconds gives 3725 / 3600 = 1 hour, (3725 % 3600) / 60 = 2 minutes,
            // 3725 % 60 = 5 seconds.
            int h = countSec / 3600;
            int i = (countSec%3600) / 60;
            int s = countSec%60;

            tvLeftHour.setText(StringUtil.getOrderCountStr(h));
            tvLeftMin.setText(StringUtil.getOrderCountStr(i));
            tvLeftSec.setText(StringUtil.getOrderCountStr(s));
        }else{
            // INVISIBLE keeps the row's space after the countdown ends, unlike the GONE used in
            // setData for other brand types.
            llLeftTime.setVisibility(View.INVISIBLE);
        }
    }
}
