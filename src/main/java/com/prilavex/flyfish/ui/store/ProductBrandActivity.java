/*
 * Shows a four-column grid of product brands fetched through ProductPresenter and refilled by
 * pull-to-refresh. bindView wires the refresh layout, grid and adapter, then starts a refresh
 * after 300 ms. The refresh callback clears the adapter and calls loadData, which asks the
 * presenter for a page under request code 10. Either reply stops the refresh indicators, and a
 * successful reply under code 10 appends the brands to the adapter.
 */
package com.prilavex.flyfish.ui.store;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.BrandSubCategoryHolder;
import com.prilavex.flyfish.ui.adapter.holder.GridSpacingItemDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class ProductBrandActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {
    public BGARefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    private BaseRecyclerAdapter adapter;
    /**
     * Items requested per page; loadData also divides the adapter's item count by it to choose the
     * page number.
     */
    private int pageSize = 200;

    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("热门品牌");

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter<>(R.layout.adapter_brand_subcategory_item, BrandSubCategoryHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, CommonUtil.getDimen(R.dimen.divider_height), CommonUtil.getDimen(R.dimen.divider_height), true));
        recyclerView.postDelayed(new Runnable() {//延时自动刷新
            @Override
            public void run() {
                // This runs the delegate callback set above, so the first fetch takes the same
                // clear-and-load path as a manual pull.
                refreshLayout.beginRefreshing();
            }
        }, 300);
    }

    private void loadData() {
        // The page number is one past the full pages already shown, plus one more when a partial
        // page is shown: 0 items gives 1, 200 gives 2, and 150 gives 0 + 1 + 1 = 2.
        int pageIndex = adapter.getItemCount() / pageSize + 1;
        if (adapter.getItemCount() % pageSize > 0) pageIndex++;
        // Parameters go to the presenter as strings; the request code 10 passed with them is what
        // responseSuccess checks to route the reply.
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        ((ProductPresenter) mPresenter).getProductBrands(params, 10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes loadData compute page 1, so a refresh replaces the list rather than
        // appending to it.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more is declined on every call, so new data arrives only through a refresh.
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Both indicators are stopped before the request code is checked, so any reply ends the
        // spinner.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (requestCode == 10) {
            // The payload sits in the response's resultCode field and must be a ListContentEntity,
            // or the cast throws ClassCastException.
            ListContentEntity lce = (ListContentEntity) response.resultCode;
            adapter.addAll(lce.brandList);
            // An empty page marks the adapter as having nothing more to load.
            adapter.isLoadEnable = lce.brandList.size() > 0;
        }
    }

    @Override
    public void responseFail(int requestCode, String resultCode, String info) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_product_brand;
    }
}
