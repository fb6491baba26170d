/*
 * Shows a vertical, paged list of discovery entries with pull-to-refresh and load-more. bindView
 * makes this fragment the BGARefreshLayout delegate, installs the list adapter and starts a
 * refresh. A refresh clears the adapter and requests a page; load-more requests the next page only
 * while the adapter's isLoadEnable flag is set. Results arrive through responseSuccess or
 * responseFail, which end both refresh states; on success the entries are appended and
 * isLoadEnable is set from whether any arrived.
 */
package com.prilavex.flyfish.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.DiscoveryEntity;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.DiscoveryPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.ListDiscoveryHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.util.CommonUtil;

import java.util.List;

/**
 * 首页-发现
 */
public class HomeDiscoveryFragment extends BaseFragment implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Sent as the page size with every request; loadData also uses it to derive the page number
     * from the item count.
     */
    private int pageSize = 20;

    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;
    private BaseRecyclerAdapter adapter;

    @Override
    public BasePresenter getPresenter() {
        return new DiscoveryPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        refreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter(R.layout.adapter_discovery_list_item, ListDiscoveryHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDecoration(CommonUtil.getDimen(R.dimen.dividerHeight)));
        refreshLayout.beginRefreshing();
    }

    private void loadData() {
        // The page number comes from the items already shown: 0 items gives page 1 and 20 gives
        // page 2. A count with a remainder, such as 25, gives 25/20+1=2 and then 3.
        int page = adapter.getItemCount() / pageSize + 1;
        if (adapter.getItemCount() % pageSize > 0) {
            page++;
        }
        ((DiscoveryPresenter) mPresenter).getDiscoverys(page, pageSize, 10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes the item count 0, so loadData asks for page 1.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Once an empty page has turned isLoadEnable off, returning false tells the refresh layout
        // that no load-more started.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // Only request code 10, the same value passed last to getDiscoverys, is handled; other
        // codes only end the refresh states above.
        if (requestCode == 10) {
            ListContentEntity ce = (ListContentEntity) responseEntity.resultCode;
            List<DiscoveryEntity> list = ce.activeList;
            // An empty page disables further load-more; any non-empty page enables it again.
            adapter.isLoadEnable = list.size() > 0;
            adapter.addAll(list);
        }
    }

    @Override
    public void responseFail(int requestCode, String errCode, String errMessage) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_discovery;
    }

    public void stopVideo() {

    }

    public void refreshPage() {
        // The refresh is posted to the layout's queue and starts 100 ms later, going through the
        // same delegate path as a pull-to-refresh.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.beginRefreshing();
            }
        }, 100);
    }
}
