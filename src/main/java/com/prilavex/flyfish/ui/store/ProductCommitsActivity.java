/*
 * Lists the reviews for one item, identified by the "id" intent extra, with pull-to-refresh and
 * load-more pages of ten. bindView configures the refresh layout and the list, then starts a
 * refresh at once. A refresh clears the adapter and calls loadData, and load-more calls loadData
 * only while the last page was non-empty. The presenter answers under request code 10, and
 * responseSuccess appends the posts.
 */
package com.prilavex.flyfish.ui.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.ListCommitHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;

import java.util.List;

public class ProductCommitsActivity extends NaviActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, IBaseView {
    BGARefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private BaseRecyclerAdapter adapter;
    private int pageSize = 10;
    private int id;

    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("晒单评价");
        // A missing extra gives 0, which is still sent as the id.
        id = getIntent().getIntExtra("id", 0);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        adapter = new BaseRecyclerAdapter<>(R.layout.adapter_commit_list_item, ListCommitHolder.class);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new MyDecoration(CommonUtil.getDimen(R.dimen.dividerHeight)));
        recyclerView.setAdapter(adapter);
        refreshLayout.beginRefreshing();
    }

    private void loadData() {
        // The page number comes from the items already loaded: 0 gives 1, 10 gives 2, and 15 gives
        // 1 + 1 + 1 = 3.
        int pageIndex = adapter.getItemCount() / pageSize + 1;
        if (adapter.getItemCount() % pageSize > 0) pageIndex++;
        ((ProductPresenter) mPresenter).getCommits(pageIndex, pageSize, id, 10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no loading started; isLoadEnable turns false after
        // an empty page.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Indicators stop on every reply before the request code is checked.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (requestCode == 10) {
            // The posts come from the response's resultCode field cast to ListContentEntity.
            List<PostEntity> bbs = ((ListContentEntity) response.resultCode).bbs;
            adapter.addAll(bbs);
            // An empty page ends load-more until a later non-empty reply sets this again.
            adapter.isLoadEnable = bbs.size() > 0;
        }
    }

    @Override
    public void responseFail(int requestCode, String resultCode, String info) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_product_commits;
    }
}
