/*
 * Lists forum posts for one tag in a RecyclerView with pull-to-refresh and load-more. Both
 * gestures end in loadData, which works out the next page from the adapter's item count and asks
 * PostsPresenter for it with request code 10. responseSuccess appends the page and turns load-more
 * off when a page comes back empty. A new intent with a different tag reuses the screen and starts
 * a fresh refresh.
 */
package com.prilavex.flyfish.ui.posts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.PostsListAdapter;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostsListActivity extends NaviActivity implements IBaseView, OnLoadMoreListener, OnRefreshListener {
    /**
     * The tag being listed; it is also the title and the filter sent with each request.
     */
    private String tag;

    public SwipeToLoadLayout refreshLayout;
    public RecyclerView recyclerView;

    private PostsListAdapter adapter;
    /**
     * Items per page; loadData uses it to work out the page number.
     */
    private int pageSize = 20;

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_posts;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it from now on.
        setIntent(intent);
        String newTag = getIntent().getStringExtra("tag");
        // A repeat of the same tag keeps the list as it is.
        if (!newTag.equals(tag)) {
            tag = newTag;
            setTitle(tag);

            // The refresh starts after a short delay. Nothing here calls loadData at start, so the
            // first page comes only through this refresh.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            }, 100);
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        tag = getIntent().getStringExtra("tag");
        setTitle(tag);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PostsListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDecoration(CommonUtil.getDimen(R.dimen.dividerHeight2)));

        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setRefreshHeaderView(LayoutUtil.inflate(this, R.layout.layout_twitter_header, refreshLayout, false));
        refreshLayout.setLoadMoreFooterView(LayoutUtil.inflate(this, R.layout.layout_classic_footer, refreshLayout, false));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        }, 100);
    }

    private void loadData() {
        // Example: 0 items give page 1 and 20 items give page 2; 25 items give 2 and then 3,
        // because the remainder adds one.
        int pageno = adapter.getItemCount() / pageSize + 1;
        if (adapter.getItemCount() % pageSize > 0) pageno++;

        Map<String, String> params = new HashMap<>();
        params.put("tag", tag);
        ((PostsPresenter) mPresenter).getPosts(pageno, pageSize, params, 10);
    }

    @Override
    public void onRefresh() {
        // Clearing first makes loadData start again at page 1.
        adapter.clear();
        refreshLayout.setLoadMoreEnabled(adapter.isLoadEnable);

        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void responseSuccess(int code, ResponseEntity entity) {
        // Both indicators stop on any response, whichever gesture started the request.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
        if (code == 10) {
            List<PostEntity> source = ((ListContentEntity) entity.resultCode).bbs;
            // An empty page means there are no more posts, so load-more is turned off.
            adapter.isLoadEnable = source.size() > 0;
            refreshLayout.setLoadMoreEnabled(adapter.isLoadEnable);
            adapter.addAll(source);
        }
    }

    @Override
    public void responseFail(int code, String message, String detail) {
        refreshLayout.setLoadingMore(false);
        refreshLayout.setRefreshing(false);
    }
}
