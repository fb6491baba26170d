/*
 * Shows recommended products in a two-column staggered grid under a pull-to-refresh layout, with
 * requests sent through ProductPresenter. A refresh, started on first visibility, by refresh() or
 * by a pull, asks for header data with request code 10, clears the adapter and asks for the first
 * page of recommendations with code 20. Loading more asks for the next page while the adapter's
 * isLoadEnable stays true. Every reply comes back through responseSuccess or responseFail, which
 * end both layout animations, and success is routed by request code. The fragment listens on
 * EventBus from bindView until onDestroy, and a login event resets dataLoaded so the next
 * visibility reloads.
 */
package com.prilavex.flyfish.ui.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;

import butterknife.BindView;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.StoreIndexAdapter;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class StoreIndexFragment extends BaseFragment implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StoreIndexAdapter adapter;
    /**
     * Rows asked for per recommendation request, and also the divisor used to turn the adapter's
     * item count into the next page number.
     */
    private int pageSize = 10;

    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_market;
    }

    /**
     * The first load runs once per dataLoaded reset. The adapter countdown runs only while the
     * page is visible, and notifyItemRangeChanged(0, 1) redraws the first item so it picks the
     * countdown state up.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag","商城推荐："+isVisible);
        if (isVisible) {
            if (!dataLoaded) {
                dataLoaded = true;
                refreshLayout.beginRefreshing();
            }
            adapter.setCountDown(true);
            adapter.notifyItemRangeChanged(0, 1);
        } else {
            adapter.setCountDown(false);
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StoreIndexAdapter();
        recyclerView.setAdapter(adapter);
        // Checked at each scroll state change, so pull-down refresh turns on or off when scrolling
        // settles, not on every pixel moved.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //只有滚动到顶部时才允许下拉刷新
                if (!recyclerView.canScrollVertically(-1)) {
                    refreshLayout.setPullDownRefreshEnable(true);
                } else {
                    refreshLayout.setPullDownRefreshEnable(false);
                }
            }

        });
        EventBus.getDefault().register(this);

    }

    /**
     * Scrolls to the top first so the refresh header is in place, then starts the layout's
     * refresh, which reaches onBGARefreshLayoutBeginRefreshing.
     */
    public void refresh() {
        recyclerView.scrollToPosition(0);
        refreshLayout.beginRefreshing();
    }

    private void loadData() {
        // Worked numbers: with 0 items, 0 / 10 + 1 = 1 and the remainder is 0, so page 1; with 20
        // items, page 3; with 25 items, 25 / 10 + 1 = 3 and the remainder 5 lifts it to 4.
        int page = adapter.getDataCount() / pageSize + 1;
        page = adapter.getDataCount() % pageSize > 0 ? page + 1 : page;

        Map<String, String> map = new HashMap<>();
        map.put("orderby", "1");
        ((ProductPresenter) (mPresenter)).getRecommends(page, pageSize, map, 20);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((ProductPresenter) (mPresenter)).homeStoreData(10);
        // The clear must come before loadData so the page number is computed from an empty adapter
        // and comes out as 1.
        adapter.clear();
        loadData();
    }

    /**
     * Returning false tells the layout no load started; isLoadEnable turns false once a code-20
     * reply brings an empty product list.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    /**
     * Both animations end for any request code before the result is used. Code 10 sets the header
     * data, 20 appends a page, and 30 stores totalReward in UserSp, saves it and redraws the first
     * item.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (requestCode == 10) {
            ListContentEntity content = (ListContentEntity) entity.resultCode;
            adapter.setData(content);
        }
        if (requestCode == 20) {
            ListContentEntity content = (ListContentEntity) entity.resultCode;
            adapter.isLoadEnable = content.productList.size() > 0;
            adapter.addAll(content.productList);
        }
        if (requestCode == 30) {
            ListContentEntity content = (ListContentEntity) entity.resultCode;
            UserSp.sharedInstance().totalReward = content.totalReward;
            UserSp.sharedInstance().saveToPreference();
            adapter.notifyItemRangeChanged(0, 1);
        }
    }

    @Override
    public void responseFail(int requestCode, String tip, String s1) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * EventBus hands every String event here; only RefreshRewrad redraws the first item, and other
     * strings are ignored.
     */
    @SuppressWarnings("unused")
    public void onEvent(String eventFlag) {
        if (eventFlag.equals("RefreshRewrad")) {
            adapter.notifyItemRangeChanged(0, 1);
        }
    }

    /**
     * With dataLoaded false, the next onFragmentVisibleChange(true) runs a full refresh again.
     */
    @SuppressWarnings("unused")
    public void onEvent(LoginEvent loginEvent) {
        dataLoaded = false;
    }

    /**
     * Stops the adapter countdown and unregisters from EventBus, the match for the register call
     * in bindView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.setCountDown(false);
        EventBus.getDefault().unregister(this);
    }
}
