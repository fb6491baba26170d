/*
 * Runs a home tab that shows a header and a two-column staggered grid of recommended products,
 * with pull-to-refresh, paged loading and a top bar that fades in as the list scrolls. A refresh
 * clears the adapter and sends two presenter requests: ID 10 for the header data and ID 20 for one
 * product page. responseSuccess routes each reply by that ID. The first time the tab becomes
 * visible it starts a refresh, and a LoginEvent clears dataLoaded so the next visibility refreshes
 * again. EventBus registration in bindView is paired with unregistration in onDestroy.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.HomeMarketAdapter;
import com.prilavex.flyfish.ui.adapter.holder.HomeMarketDecoration;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.ui.message.MessageCenterActivity;
import com.prilavex.flyfish.ui.store.ShopCartActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own refresh-layout delegate and as the presenter's view, receiving results through
 * responseSuccess and responseFail.
 */
public class HomeMarketFragment extends BaseFragment implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_market;
    }

    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    @BindView(R.id.status_bar_fix)
    View statusBar;
    @BindView(R.id.ll_nav)
    LinearLayout llNav;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search1)
    TextView tvSearch1;
    @BindView(R.id.btn_home_shop_cart)
    ImageView ivShopCart;
    @BindView(R.id.btn_home_shop_cart1)
    ImageView ivShopCart1;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_msg1)
    ImageView ivMsg1;

    @BindView(R.id.list_refreshlayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.list_recyclerview)
    RecyclerView recyclerView;
    private HomeMarketAdapter adapter;
    /**
     * Number of products per page; loadData also derives the next page number from it and the
     * adapter's item count.
     */
    private int pageSize = 10;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.v_total_num)
    View vTotalNum;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag","商城推荐："+isVisible);
        if (isVisible) {
            // The message badge and search hint are reapplied on every show, so changes made while
            // the tab was hidden appear.
            UserSp.sharedInstance().setMessageNum(tvTotalNum, vTotalNum);
            tvSearch.setText(UserSp.sharedInstance().input_hint);
            tvSearch1.setText(UserSp.sharedInstance().input_hint);
            // dataLoaded starts false and a LoginEvent clears it again, so a refresh runs on the
            // first show and on the first show after each login.
            if (!dataLoaded) {
                dataLoaded = true;
                refreshLayout.beginRefreshing();
            }
            // The countdown runs only while the tab is visible; rebinding position 0 restarts it
            // at once.
            adapter.setCountDown(true);
            adapter.notifyItemRangeChanged(0, 1);
        } else {
            adapter.setCountDown(false);
        }
    }

    /**
     * Running sum of negated dy values, so its negation is how far the list has moved down since
     * tracking began.
     */
    private int scolledY = 0;

    /**
     * Cross-fades two sets of views. At alpha 0 the bar is transparent and only the plain search,
     * message and cart views show. At 255 the bar is white and only the 1-suffixed set shows.
     * Values in between mix both sets in complementary amounts.
     */
    private void setNavAlpha(int alpha) {
        llNav.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        tvSearch1.setAlpha(alpha / 255f);
        ivMsg1.setImageAlpha(alpha);
        ivShopCart1.setImageAlpha(alpha);

        tvSearch.setAlpha((255 - alpha) / 255f);
        ivMsg.setImageAlpha(255 - alpha);
        ivShopCart.setImageAlpha(255 - alpha);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Sizes the spacer to the system status bar height so the nav bar sits below it.
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutUtil.getStatusBarHeight(mContext)));

        setNavAlpha(0);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeMarketAdapter();
        recyclerView.setAdapter(adapter);
        // The decoration takes the adapter as an argument, so the adapter must be created and set
        // first.
        recyclerView.addItemDecoration(new HomeMarketDecoration(2, CommonUtil.getDimen(R.dimen.productColumnSpace), CommonUtil.getDimen(R.dimen.productRowSpace), true, adapter));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-down refresh is allowed only when the list cannot scroll further up, so a
                // downward drag in mid-list scrolls instead of refreshing.
                if (!recyclerView.canScrollVertically(-1)) {
                    refreshLayout.setPullDownRefreshEnable(true);
                } else {
                    refreshLayout.setPullDownRefreshEnable(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scolledY = scolledY - dy;
                // The bar stays clear for the first 100 pixels: 150 pixels down gives alpha 50,
                // and from 355 down it is fully opaque at 255.
                int alpha = (-scolledY) - 100;
                if (alpha < 0) alpha = 0;
                if (alpha > 255) alpha = 255;
                setNavAlpha(alpha);
            }
        });

        EventBus.getDefault().register(this);
    }

    public void refresh() {
        // Returns the list to its first item before the refresh replaces the data.
        recyclerView.scrollToPosition(0);
        refreshLayout.beginRefreshing();
    }

    private void loadData() {
        // Example: 0 items gives page 1 and 20 items gives page 3. With 25 items, 25 / 10 = 2 plus
        // 1 gives 3, and the remainder 5 raises it to 4.
        int page = (adapter.getDataCount() / pageSize) + 1;
        if ((adapter.getDataCount() % pageSize) > 0) {
            page++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("orderby", "" + 1);
        ((ProductPresenter) mPresenter).getRecommends(page, pageSize, params, 20);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((ProductPresenter) mPresenter).homeStoreData(10);
        // Clearing before loadData makes the item count 0, so page 1 is requested.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isLoadEnable is set false once a page comes back empty; returning false then reports
        // that no load was started.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestID, ResponseEntity response) {
        // Both indicators are ended for every reply, whatever its ID.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (requestID == 10) {
            // The payload travels in resultCode and is cast; a reply of another type would throw
            // ClassCastException.
            ListContentEntity data = (ListContentEntity) response.resultCode;
            if (adapter.header != null) {
                adapter.header.setData(data);
            }
            adapter.setData(data);
        }
        if (requestID == 20) {
            ListContentEntity data = (ListContentEntity) response.resultCode;
            // An empty page sets isLoadEnable to false, which makes
            // onBGARefreshLayoutBeginLoadingMore decline further loads.
            adapter.isLoadEnable = (data.productList.size() > 0);
            adapter.addAll(data.productList);
        }
        if (requestID == 30) {
            ListContentEntity data = (ListContentEntity) response.resultCode;
            // The reward total is persisted, and then position 0 is rebound so it shows the new
            // value.
            UserSp.sharedInstance().totalReward = data.totalReward;
            UserSp.sharedInstance().saveToPreference();
            adapter.notifyItemRangeChanged(0, 1);
        }
    }

    @Override
    public void responseFail(int requestID, String resultCode, String resultMsg) {
        // On failure only the indicators stop; items already loaded stay in place.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    public void onEvent(String str) {
        // Only this string updates the badge; any other string event is ignored.
        if (str.equals("GeniusMessage")) {
            UserSp.sharedInstance().setMessageNum(tvTotalNum, vTotalNum);
        }
    }

    public void onEvent(LoginEvent event) {
        // Forces a fresh load the next time the tab becomes visible.
        dataLoaded = false;
    }

    @OnClick({R.id.tv_search, R.id.btn_home_shop_cart, R.id.btn_messages})
    public void btnClicked(View view) {
        // The cart and messages need a logged-in user; when checkLogined returns false the click
        // stops here. Search has no such gate.
        if ((view.getId() == R.id.btn_home_shop_cart || view.getId() == R.id.btn_messages) && !LayoutUtil.checkLogined(getActivity())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.btn_home_shop_cart:
                startActivity(new Intent(mContext, ShopCartActivity.class));
                break;
            case R.id.btn_messages:
                startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and unregisters, so EventBus no longer delivers events to this
        // destroyed fragment.
        adapter.setCountDown(false);
        EventBus.getDefault().unregister(this);
    }
}
