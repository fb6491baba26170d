/*
 * Shows a paged, pull-to-refresh list of messages of type 4, using the activity_praise_message
 * layout and CommitMessageHolder rows. bindView wires the refresh layout's delegate to this
 * activity, sets up a vertical list, and begins a refresh. The refresh empties the adapter and
 * loads the first page through MessagePresenter; load-more fetches further pages until an empty
 * one arrives. Both response callbacks end the spinners, and only request code 10 adds rows.
 */
package com.prilavex.flyfish.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.MessageEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.MessagePresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.CommitMessageHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;

import java.util.List;

public class CommitMessageActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Must be assigned before bindView, which calls methods on both directly.
     */
    public BGARefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    /**
     * Page size sent to getMessageList and used to work out the next page.
     */
    private int pageSize = 20;

    @Override
    public int getContentLayout() {
        return R.layout.activity_praise_message;
    }

    @Override
    public BasePresenter getPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("收到的评论和@");
        // Setting the delegate before beginRefreshing lets that refresh trigger
        // onBGARefreshLayoutBeginRefreshing and the first page load.
        refreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter(R.layout.adapter_commit_message_item, CommitMessageHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDecoration(getResources().getDimensionPixelSize(R.dimen.divider_height)));
        refreshLayout.beginRefreshing();
        ((MessagePresenter) mPresenter).updateMessage(4, 20);
    }

    private void loadData() {
        // Next page from the current row count: 0 rows gives page 1, and 20 rows gives 20/20+1 =
        // 2.
        int page = adapter.getItemCount() / pageSize + 1;
        if (adapter.getItemCount() % pageSize > 0) {
            page++;
        }
        ((MessagePresenter) mPresenter).getMessageList(4, page, pageSize, 10);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Emptying the adapter makes loadData compute page 1, so a refresh rebuilds the list from
        // the start.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Stays false after a reply with no rows, so the layout is told no more loading takes
        // place.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        // Ends whichever spinner is active, refresh or load-more.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // The request code matches the last argument passed to getMessageList in loadData.
        if (requestCode == 10) {
            List<MessageEntity> notifyList = ((ListContentEntity) result.resultCode).notifyList;
            // An empty page turns off further load-more.
            adapter.isLoadEnable = notifyList.size() > 0;
            adapter.addAll(notifyList);
        }
    }

    @Override
    public void responseFail(int requestCode, String url, String resultDes) {
        // Rows already shown are kept, and a new pull retries.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }
}
