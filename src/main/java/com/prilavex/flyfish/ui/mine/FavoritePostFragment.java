/*
 * Shows the user's favorite posts in a vertical list with pull-to-refresh and load-more. bindView
 * builds the adapter and swipe layout, then switches the layout to refreshing. onRefresh empties
 * the adapter, and loadData asks the PostsPresenter for the next page under action 10.
 * responseSuccess appends the page, turns load-more on or off by whether the page had items, and
 * shows the empty text while the list is empty. The adapter's item count drives the page number,
 * and its isLoadEnable flag drives load-more.
 */
package com.prilavex.flyfish.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListFavoritePost;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.ListPostHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.List;

public class FavoritePostFragment extends BaseFragment implements IBaseView, OnRefreshListener, OnLoadMoreListener{
    @BindView(R.id.list_refreshlayout)
    public SwipeToLoadLayout refreshLayout;
    @BindView(R.id.list_recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private BaseRecyclerAdapter adapter;
    /**
     * Page size sent with each request, and the divisor that turns the current item count into a
     * page number.
     */
    private int pageSize = 20;


    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_favorite_posts;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This dereferences adapter, so it relies on bindView having created it before the
        // fragment resumes.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void bindView(Bundle view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter(R.layout.adapter_post_list_item, ListPostHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.dividerHeight2)));
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setRefreshHeaderView(LayoutUtil.inflate(mContext,R.layout.layout_twitter_header, refreshLayout, false));
        refreshLayout.setLoadMoreFooterView(LayoutUtil.inflate(mContext,R.layout.layout_classic_footer, refreshLayout, false));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Refreshing is switched on 100 ms later through the layout's message queue. No request is
        // made here directly; requests are issued only from onRefresh and onLoadMore.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        },100);
    }

    private void loadData() {
        // Next page number from the item count. For example, 0 items gives 0/20+1 = 1, and 20
        // items gives 1+1 = 2. With 25 items it is 1+1 plus 1 for the remainder of 5, which gives
        // 3.
        int page = adapter.getItemCount()/pageSize;
        page +=1;
        if(adapter.getItemCount()%pageSize>0) page+=1;
        ((PostsPresenter) mPresenter).getFavoritePosts(page,pageSize,10);
    }
    @Override
    public void onRefresh() {
        adapter.clear();
        // Load-more follows the adapter's flag as it stands after clear(), before the first page
        // arrives.
        refreshLayout.setLoadMoreEnabled(adapter.isLoadEnable);
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void responseSuccess(int action, ResponseEntity data) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
        if (action == 10) {
            ListFavoritePost resp = (ListFavoritePost) data.resultCode;
            List<PostEntity> list = resp.favorList;
            // A page with zero items sets the flag false and disables the footer until a later
            // response brings items.
            adapter.isLoadEnable = list.size()>0;
            refreshLayout.setLoadMoreEnabled(adapter.isLoadEnable);
            adapter.addAll(list);
            tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void responseFail(int action, String message, String data) {
        // Only the indicators are stopped; the list and the load-more flag stay as they were.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
    }

}
