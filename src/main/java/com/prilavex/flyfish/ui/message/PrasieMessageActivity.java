/*
 * Shows a paged, pull-to-refresh list of category-3 messages using the same flow as the other
 * message list. bindView wires the refresh delegate, sets up a vertical list with a divider sized
 * from R.dimen.divider_height, starts a refresh and calls updateMessage(3, 20). A refresh clears
 * the adapter, and loadData requests the page after those already loaded. Request code 10
 * responses append items and stop further loading once a page is empty. There is no empty-state
 * view here, so an empty result simply leaves the list blank.
 */
package com.prilavex.flyfish.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.MessageEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.MessagePresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.adapter.holder.PriaseMessageHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;

import java.util.List;

public class PrasieMessageActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.list_recyclerview)
    public RecyclerView recyclerView;
    /**
     * Holds the loaded items; its count drives the page number.
     */
    private BaseRecyclerAdapter adapter;
    private int pageSize=20;

    @Override
    public BasePresenter getPresenter() {
        return new MessagePresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_praise_message;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("收到的赞和收藏");
        // Registered before beginRefreshing so the refresh started below reaches this activity's
        // callback.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter(R.layout.adapter_praise_message_item, PriaseMessageHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDecoration(getResources().getDimensionPixelSize(R.dimen.divider_height)));
        refreshLayout.beginRefreshing();
        ((MessagePresenter)mPresenter).updateMessage(3,20);
    }

    private void loadData() {
        // E.g. 40 items gives 40/20+1 = 3; 41 items gives 3 plus 1 for the remainder, so 4.
        int page = adapter.getItemCount() / pageSize + 1;
        if (adapter.getItemCount() % pageSize > 0) {
            page += 1;
        }
        ((MessagePresenter) mPresenter).getMessageList(3, page
                , pageSize, 10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Emptied first so the page computed next is 1.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout no load is in progress, so it stops once an empty page
        // has been seen.
        if(adapter.isLoadEnable){
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (requestCode == 10) {
            // The cast of response.resultCode to ListContentEntity throws if the payload has
            // another type.
            List<MessageEntity> list = ((ListContentEntity) response.resultCode).notifyList;
            // Set before the items are added, from this page's size alone.
            adapter.isLoadEnable=list.size()>0;
            adapter.addAll(list);
        }
    }

    @Override
    public void responseFail(int requestCode, String errorMsg, String data) {
        // Failures only stop the animations; the loaded items stay.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }
}
