/*
 * Renders one brand block: a title, an optional cover image, and a horizontally scrolling product
 * strip with page indicator dots. The constructor builds the strip once per holder: a horizontal
 * GridLayoutManager, a GridPagerSnapHelper, a BlockProductAdapter, a BlockProductDecoration, and a
 * scroll listener that updates the dots. setData then branches on display_type: 0 shows the dots
 * and hides the cover, and any other value shows a cover that opens target_url through
 * LayoutUtil.filterUrl and hides the dots. Each bind with products rebuilds the dots and refills
 * the same adapter.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ProductBrandEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.ui.adapter.BlockProductAdapter;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.GridPagerSnapHelper;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.widget.ProportionLayout;

public class ListBlockItemHolder extends BaseHolder<ProductBrandEntity> {

    TextView tvTitle;

    RecyclerView productList;
    ImageView ivCover;
    ProportionLayout coverContainer;
    LinearLayout llIndicator;
    LinearLayout container;

    BlockProductAdapter<ProductEntity> adapter;
    /**
     * Kept in a field so setData can set its type for each block.
     */
    BlockProductDecoration decoration;

    public ListBlockItemHolder(View itemView) {
        super(itemView);

        // Rounds the container's corners by 5dp, converted to pixels for the current screen.
        LayoutUtil.clipViewCornerByDp(container, LayoutUtil.dip2px(mContext, 5));

        // A span count of 1 in horizontal orientation lays the products out as a single row.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 1, LinearLayoutManager.HORIZONTAL, false);
        productList.setLayoutManager(manager);

        final GridPagerSnapHelper helper  = new GridPagerSnapHelper(1, 3);
        helper.attachToRecyclerView(productList);
        adapter = new BlockProductAdapter<ProductEntity>(R.layout.adapter_block_product_item, BlockProductHolder.class);
        productList.setAdapter(adapter);
        productList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The dots update only once scrolling has come to rest, using the page index that
                // GridPagerSnapHelper reports for the manager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    setPageIndex(helper.getPageIndex(manager));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        decoration = new BlockProductDecoration();
        productList.addItemDecoration(decoration);
    }

    @Override
    public void setData(final ProductBrandEntity mData) {
        super.setData(mData);
        tvTitle.setText(mData.title);

        if (mData.display_type == 0){
            coverContainer.setVisibility(View.GONE);
            llIndicator.setVisibility(View.VISIBLE);
        }else{
            coverContainer.setVisibility(View.VISIBLE);
            llIndicator.setVisibility(View.GONE);
            FrescoUtil.loadCover(mData.getPic(), ivCover);
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutUtil.filterUrl(mContext, mData.target_url);
                }
            });

        }

        // An empty product list only hides the strip; it skips the dot and adapter rebuild below.
        if (mData.productList.size() == 0){
            productList.setVisibility(View.GONE);
        }else{
            // Old dots are removed first; otherwise a reused holder would keep the dots from every
            // earlier bind.
            llIndicator.removeAllViews();
            // one indicator dot per page of three items
            int listSize  = (mData.productList.size() + 1);
            // This rounds listSize / 3 up. For example, 5 products give listSize 6 and (6+2)/3 = 2
            // dots; 2 products give listSize 3 and 1 dot.
            int pageSize = (listSize + 2) / 3;
            for (int i =0; i < pageSize; i++ ){
                ImageView view = new ImageView(mContext);
                view.setImageResource(R.drawable.adv_dot_selector);
                llIndicator.addView(view);
            }
            // A new block always starts with the first dot selected.
            setPageIndex(0);

            productList.setVisibility(View.VISIBLE);
            // The old items are cleared, and the decoration type, target_url and adapter type are
            // all set before addAll, so they are in place when the new items arrive.
            adapter.clear();
            decoration.type = mData.display_type;
            adapter.target_url = mData.target_url;
            adapter.setMyType(mData.display_type);
            adapter.addAll(mData.productList);
        }

    }



    /**
     * Marks only the dot at pageIndex as selected; an index outside the dot range leaves every dot
     * unselected.
     */
    void setPageIndex(int pageIndex){
        for (int i = 0; i < llIndicator.getChildCount(); i++){
            llIndicator.getChildAt(i).setSelected(i == pageIndex);
        }
    }

}
