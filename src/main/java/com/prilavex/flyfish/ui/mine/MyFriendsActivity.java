/*
 * Shows a pull-to-refresh, paged list under a fixed title, with a nav button that opens an invite
 * web page. loadData asks SSOPresenter's getMines for the "fans" list with request code 10, using
 * 20 items per page. responseSuccess appends the returned fansList, turns load-more off after an
 * empty page, and shows the empty label when the adapter holds no items.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.ListFriendHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;

public class MyFriendsActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate{
    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;
    /**
     * This field is not public but is still set by the binding class in the same package.
     */
    TextView tvEmpty;

    /**
     * Twenty items per page, used both for the request and for working out the next page number.
     */
    private int pageSize = 20;
    private BaseRecyclerAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_friends;
    }

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("我的渔友");
        setRight(R.mipmap.nav_btn_add);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // The loading-more footer is turned on explicitly for this list.
        refreshLayout.setIsShowLoadingMoreView(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BaseRecyclerAdapter<>(R.layout.adapter_friends_list_item, ListFriendHolder.class);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new MyDecoration(getResources().getDimensionPixelSize(R.dimen.dividerHeight2)));

        refreshLayout.beginRefreshing();
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();


        Intent intent = new Intent(this, WebPageActivity.class);
        // The "invite_friend" value is read by WebPageActivity to choose which page to open.
        intent.putExtra("url_type","invite_friend");
        startActivity(intent);

    }

    private void loadData(){
        // next page number, one further when the last page was only partly filled
        int i = adapter.getItemCount()/pageSize+1;
        // Worked numbers: 40 items give page 3, and 25 items give 25/20+1 = 2, then 3 because
        // 25%20 = 5.
        if(adapter.getItemCount()%pageSize>0) i++;
        ((SSOPresenter)mPresenter).getMines("fans",i,pageSize,10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is cleared first so the item count is 0 and the request asks for page 1.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isLoadEnable turns false after an empty page, and returning false stops further
        // load-more.
        if(adapter.isLoadEnable){
            loadData();
            return  true;
        }
        return  false;
    }


    @Override
    public void responseSuccess(int reqeustCode, ResponseEntity entity) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();

        if(reqeustCode==10){
            ListContentEntity userEntity = ((ListContentEntity)entity.resultCode);
            adapter.isLoadEnable = userEntity.fansList.size()>0;
            adapter.addAll(userEntity.fansList);

            // The empty label is updated only after a successful reply, so after a failure it
            // keeps its earlier state.
            tvEmpty.setVisibility(adapter.getItemCount() == 0 ?View.VISIBLE:View.GONE);

        }
    }

    @Override
    public void responseFail(int reqeustCode, String entity, String error) {
        // The adapter is left unchanged on failure, so a retry asks for the same page.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }


}
