/*
 * Shows the user's favorite products in a two-column grid inside a BGARefreshLayout whose delegate
 * is this fragment. bindView wires the layout and adapter and starts a refresh. The refresh
 * callback clears the adapter, and loadData asks the ProductPresenter for the next page under
 * action 10. responseSuccess stops both indicators, appends the page and sets the adapter's
 * isLoadEnable flag. That flag then gates load-more requests and the width of the last grid cell.
 */
package com.prilavex.flyfish.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListFavoriteProduct;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.ProductAdapter;
import com.prilavex.flyfish.ui.adapter.holder.GridProductRecommendHolder;
import com.prilavex.flyfish.ui.adapter.holder.GridSpacingItemDecoration;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.util.CommonUtil;

import java.util.List;

public class FavoriteProductFragment extends BaseFragment implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.list_recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private ProductAdapter adapter ;
    /**
     * Page size per request, and also the divisor used to compute the page number.
     */
    private int pageSize = 20;


    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_favorite_products;
    }



    @Override
    public void bindView(Bundle view) {
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext,true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // Each cell takes one column, except that once load-more is off the last position takes
        // both. For example, with 5 items and the flag false, position 4 spans 2. The lookup reads
        // adapter only at layout time, after it is assigned below.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (adapter.isLoadEnable || position != adapter.getItemCount()-1) ? 1 : 2;
            }
        });
        recyclerView.setLayoutManager(manager);
        adapter = new ProductAdapter(R.layout.adapter_product_recommend_grid_item, GridProductRecommendHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, CommonUtil.getDimen(R.dimen.productColumnSpace), CommonUtil.getDimen(R.dimen.productRowSpace), true));
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void loadData() {
        int page = adapter.getItemCount()/pageSize;
        page +=1;
        // Same page arithmetic as the post list: 0 items gives page 1, 20 gives 2 and 25 gives 3.
        if(adapter.getItemCount()%pageSize>0) page+=1;
        ((ProductPresenter) mPresenter).getFavoriteProducts(page,pageSize,10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true only when a request was sent. After an empty page the flag is false, so no
        // request is made.
        if(adapter.isLoadEnable){
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int action, ResponseEntity data) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (action == 10) {
            ListFavoriteProduct resp = (ListFavoriteProduct) data.resultCode;
            List<ProductEntity> list = resp.favorList;
            // A page with zero items turns paging off, which also makes the last cell full width.
            adapter.isLoadEnable = list.size()>0;
            adapter.addAll(list);
            tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void responseFail(int action, String message, String data) {
        // Only the indicators are stopped; the items and the flag are left unchanged.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

}
