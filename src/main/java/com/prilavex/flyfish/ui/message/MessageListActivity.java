/*
 * Shows a paged, pull-to-refresh list of category-1 messages in a RecyclerView backed by a
 * BaseRecyclerAdapter. bindView registers this activity as the refresh delegate, starts a refresh
 * and calls updateMessage(1, 20). A refresh clears the adapter, and loadData then works out the
 * next page from the current item count. A load-more gesture only loads while adapter.isLoadEnable
 * is set. Responses with request code 10 append the page, switch off further loading once a page
 * comes back empty, and show the empty text when nothing is listed. Success and failure both stop
 * the refresh and load-more animations.
 */
package com.prilavex.flyfish.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.prilavex.flyfish.ui.adapter.holder.ListMessageHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;

import java.util.List;

public class MessageListActivity extends NaviActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, IBaseView {

    @BindView(R.id.list_refreshlayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.list_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Holds the loaded items; its item count is the only record of how many pages have arrived.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Items per page, used both in the request and in the page arithmetic.
     */
    private int pageSize = 20;

    @Override
    public BasePresenter getPresenter() {
        return new MessagePresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("消息");
        // The delegate is set before beginRefreshing so the refresh it starts reaches
        // onBGARefreshLayoutBeginRefreshing.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        adapter = new BaseRecyclerAdapter(R.layout.adapter_message_list_item, ListMessageHolder.class);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new MyDecoration(CommonUtil.getDimen(R.dimen.dividerHeight)));
        recyclerView.setAdapter(adapter);
        refreshLayout.beginRefreshing();
        ((MessagePresenter) mPresenter).updateMessage(1, 20);
    }


    private void loadData() {
        // Page number from the item count, e.g. 0 items gives 0/20+1 = 1, 20 gives 2, and 25 gives
        // 2 plus 1 for the remainder 5, so 3.
        int page = adapter.getItemCount() / pageSize + 1;
        if (adapter.getItemCount() % pageSize > 0) {
            page += 1;
        }
        ((MessagePresenter) mPresenter).getMessageList(1, page
                , pageSize, 10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes the count 0, so loadData asks for page 1.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells the layout whether loading is under way; false means no more
        // pages are requested.
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Both animations are stopped whichever gesture started the request.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (requestCode == 10) {
            // The payload in response.resultCode is cast to ListContentEntity; any other type
            // there throws ClassCastException.
            List<MessageEntity> list = ((ListContentEntity) response.resultCode).notifyList;
            // An empty page disables later load-more gestures until a refresh clears and reloads.
            adapter.isLoadEnable = list.size() > 0;
            adapter.addAll(list);
            tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void responseFail(int requestCode, String errorMsg, String data) {
        // On failure the adapter and isLoadEnable are left unchanged, so the user can retry.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }
}
