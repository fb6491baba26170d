/*
 * Shows the full, unfiltered paged list of posts in a PostsWithTopAdapter inside a
 * SwipeToLoadLayout, loaded through a PostsPresenter. The first time the fragment becomes visible,
 * a refresh starts whether or not a user is logged in. A LoginEvent, or a PostsEvent of type 100,
 * clears the loaded flag so the next visibility reloads. Refreshing clears the adapter, loadData
 * picks the page from the item count, and responses to request code 10 stop the spinners and
 * append posts.
 */
package com.prilavex.flyfish.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.PostsEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.PostsWithTopAdapter;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostsCenterFragment extends BaseFragment implements IBaseView, OnRefreshListener, OnLoadMoreListener {
    public SwipeToLoadLayout refreshLayout;
    public RecyclerView recyclerView;

    private PostsWithTopAdapter adapter;
    /**
     * Page size for each request and the divisor loadData uses to derive the page number from the
     * item count.
     */
    private int pageSize = 10;

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag", "圈子：" + isVisible);
        // The first visibility marks the page loaded and triggers a refresh through onRefresh;
        // later visibilities just redraw the existing rows.
        if (isVisible) {
            if (!dataLoaded) {
                dataLoaded = true;
                refreshLayout.setRefreshing(true);
            } else adapter.notifyDataSetChanged();
        }
    }

    public void onEvent(LoginEvent event) {
        dataLoaded = false;
    }

    /**
     * Only type 100 resets the flag; other PostsEvent types leave the loaded list alone until the
     * user refreshes.
     */
    public void onEvent(PostsEvent event) {
        if (event.type == 100)
            dataLoaded = false;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Must run before any event can arrive; onDestroy unregisters so EventBus stops calling
        // this fragment.
        EventBus.getDefault().register(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostsWithTopAdapter(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDecoration(CommonUtil.getDimen(R.dimen.dividerHeight2)));
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setRefreshHeaderView(LayoutUtil.inflate(mContext, R.layout.layout_twitter_header, refreshLayout, false));
        refreshLayout.setLoadMoreFooterView(LayoutUtil.inflate(mContext, R.layout.layout_classic_footer, refreshLayout, false));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_posts;
    }

    public void refresh() {
        // Refresh that can be called from outside, such as through
        // PostsFragmentAdapter.refreshFragment; it scrolls to the top, then lets onRefresh reload.
        recyclerView.scrollToPosition(0);
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // With 0 items this asks for page 1; with 20 it asks for page 3, and with 25 it asks for
        // 25/10+1 = 3 plus 1 for the remainder, so 4.
        int pageNumber = adapter.getItemCount() / pageSize + 1;
        if (adapter.getItemCount() % pageSize > 0) pageNumber++;
        // No filter entries are added, so the request carries only paging and request code 10.
        Map<String, String> map = new HashMap<>();
        ((PostsPresenter) mPresenter).getPosts(pageNumber, pageSize, map, 10);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // Emptying first is what makes loadData request page 1.
        adapter.clear();
        refreshLayout.setLoadMoreEnabled(adapter.isLoadEnable);
        loadData();
    }

    @Override
    public void responseSuccess(int what, ResponseEntity response) {
        // Stops whichever indicator started the request before handling the data.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);

        if (what == 10) {
            // A response with no posts switches load-more off; the posts are appended after the
            // rows already shown.
            ListContentEntity content = (ListContentEntity) response.resultCode;
            List<PostEntity> posts = content.bbs;
            adapter.isLoadEnable = posts.size() > 0;
            refreshLayout.setLoadMoreEnabled(adapter.isLoadEnable);
            adapter.addAll(posts);
        }
    }

    @Override
    public void responseFail(int what, String resultCode, String message) {
        // A failed call keeps the current rows and only ends the spinners.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
    }
}
