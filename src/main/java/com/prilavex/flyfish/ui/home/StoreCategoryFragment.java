/*
 * Shows one product category as a two-column staggered grid with pull-to-refresh and paged
 * loading. The first time the fragment becomes visible it starts a refresh, which clears the
 * adapter and requests a page. Load-more requests further pages as long as the last response was
 * not empty. Both routes call loadData, which goes to SearchPresenter.getProducts, and
 * responseSuccess or responseFail stops both indicators. category must be set before loading,
 * because loadData reads its id.
 */
package com.prilavex.flyfish.ui.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ProductCategoryEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SearchPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.ProductAdapter;
import com.prilavex.flyfish.ui.adapter.holder.CategoryProductDecoration;
import com.prilavex.flyfish.ui.adapter.holder.GridProductRecommendHolder;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.util.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreCategoryFragment extends BaseFragment implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView tvEmpty;

    ProductAdapter adapter;
    int pageSize = 10;

    public ProductCategoryEntity category;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_store_category;
    }

    @Override
    public BasePresenter getPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // dataLoaded makes this lazy first load happen once; later visibility changes leave the
        // list as it is.
        if (isVisible && !dataLoaded) {
            dataLoaded = true;
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProductAdapter(R.layout.adapter_product_recommend_grid_item, GridProductRecommendHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new CategoryProductDecoration(2, CommonUtil.getDimen(R.dimen.productColumnSpace), CommonUtil.getDimen(R.dimen.productRowSpace), true, adapter));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
        List<ProductEntity> datas = ((ListContentEntity) response.resultCode).productList;
        // An empty page turns off further load-more; any non-empty page keeps it on, even if the
        // page is shorter than pageSize.
        adapter.isLoadEnable = (datas.size() > 0);
        adapter.addProducts(datas);
        // The empty text depends on the total the adapter holds, not on this page, so an empty
        // later page keeps the grid visible.
        tvEmpty.setVisibility(adapter.getDatas().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void responseFail(int requestCode, String responseCode, String msg) {
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout that no load started.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        } else {
            return false;
        }
    }

    private void loadData() {
        // The page number comes from the item count. 0 items gives page 1 and 10 gives page 2. 13
        // gives 1+1, plus 1 for the remainder of 3, so page 3. After adapter.clear on refresh, the
        // count starts again from zero.
        int pageIdx = (adapter.getDatas().size() / pageSize) + 1;
        if (adapter.getDatas().size() % pageSize > 0) {
            pageIdx++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", String.valueOf(category.id));
        ((SearchPresenter) mPresenter).getProducts(pageIdx, pageSize, params, 10);
    }

}
