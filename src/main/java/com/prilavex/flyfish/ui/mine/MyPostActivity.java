/*
 * Shows posts fetched through PostsPresenter.getMyPosts in a vertical list with pull-to-refresh
 * and load-more. The adapter's item count acts as the paging cursor: a refresh clears it and so
 * asks for page 1, and load-more asks for the page after the rows already held. Each success for
 * request code 10 appends the page, disables load-more once a page comes back empty and toggles
 * the empty view. A PostsEvent of type 100 restarts the list, and the EventBus registration made
 * in bindView is released in onDestroy.
 */
package com.prilavex.flyfish.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.PostsEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.ListPostHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.LayoutUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyPostActivity extends NaviActivity implements IBaseView, OnRefreshListener, OnLoadMoreListener {
    public SwipeToLoadLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Rows per page, and also the divisor loadData uses to turn the current item count into the
     * next page number.
     */
    private int pageSize = 20;
    private BaseRecyclerAdapter adapter;

    LinearLayout llEmpty;

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("我的文章");
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new BaseRecyclerAdapter<PostEntity>(R.layout.adapter_post_list_item, ListPostHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDecoration(getResources().getDimensionPixelSize(R.dimen.dividerHeight2)));

        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setRefreshHeaderView(LayoutUtil.inflate(this, R.layout.layout_twitter_header, refreshLayout, false));
        refreshLayout.setLoadMoreFooterView(LayoutUtil.inflate(this, R.layout.layout_classic_footer, refreshLayout, false));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Setting the layout to refreshing makes it call onRefresh, so this delayed post triggers
        // the first load of page 1.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        }, 100);
    }

    public void onEvent(PostsEvent event) {
        // Other event types are ignored.
        if (event.type == 100) {
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            }, 100);
        }
    }


    private void loadData() {
        // The next page is one past the full pages held: 0 rows give page 1, and 40 rows give page
        // 3.
        int page = (adapter.getItemCount()/pageSize) + 1;
        if (adapter.getItemCount() % pageSize > 0) {
            page++;
        }
        ((PostsPresenter) mPresenter).getMyPosts(page, pageSize, 10);
    }

    @Override
    public void onRefresh() {
        // Emptying the adapter first resets the count, so loadData computes page 1, while
        // load-more keeps whatever isLoadEnable the last response left.
        adapter.clear();
        refreshLayout.setLoadMoreEnabled(adapter.isLoadEnable);
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);

        if (requestCode == 10) {
            ListContentEntity entity = (ListContentEntity) responseEntity.resultCode;
            List<PostEntity> list = entity.articleList;
            // An empty page means no more data, so load-more stays off until a later non-empty
            // response turns it back on.
            adapter.isLoadEnable = list.size() > 0;
            refreshLayout.setLoadMoreEnabled(adapter.isLoadEnable);
            adapter.addAll(list);
            llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // Failures only stop both indicators, and rows and load-more state stay as they were, so
        // the user can pull again.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
    }

    /**
     * Click target wired by the generated binding for btn_add_posts; other ids do nothing.
     */
    public void btnClicked(View view) {
        int id = view.getId();

        if (id == R.id.btn_add_posts) {
            LayoutUtil.postsTypeDialog(this).show();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_posts;
    }
}
