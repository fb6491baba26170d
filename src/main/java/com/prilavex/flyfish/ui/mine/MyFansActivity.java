/*
 * Shows a pull-to-refresh, paged list of the fans of the user whose id arrives in the "uid" extra.
 * bindView sets up the refresh layout, list and adapter, then starts a refresh. Each refresh or
 * load-more calls loadData, which asks SSOPresenter for one page with request code 10.
 * responseSuccess stops both indicators and appends the returned fansList. An empty page turns
 * load-more off.
 */
package com.prilavex.flyfish.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.ListFansHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.UserSp;

import java.util.HashMap;
import java.util.Map;

public class MyFansActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate{
    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;

    private BaseRecyclerAdapter adapter;
    /**
     * Sent as the page size and also used to turn the current item count into a page number.
     */
    private int pageSize = 10;

    private int uid;

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_focus;
    }

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is created in bindView, so this line needs bindView to have run first.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        // A missing extra gives 0.
        uid = getIntent().getIntExtra("uid",0);

        setTitle("Ta的粉丝");
        // The uid != 0 test means a missing extra never selects the own-fans title, even when the
        // stored id is also 0.
        if(uid != 0 && uid == UserSp.sharedInstance().id){
            setTitle("我的粉丝");
        }

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BaseRecyclerAdapter<>(R.layout.adapter_fans_list_item, ListFansHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDecoration(getResources().getDimensionPixelSize(R.dimen.divider_height)));

        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing, which loads the first
        // page.
        refreshLayout.beginRefreshing();
    }

    private void loadData(){
        // next page number, one further when the last page was only partly filled
        int i = adapter.getItemCount()/pageSize+1;
        // Worked numbers: 0 items gives page 1, 10 items gives 2, and 15 items gives 15/10+1 = 2,
        // then 3 because 15%10 = 5.
        if(adapter.getItemCount()%pageSize>0)   i++;
        Map<String, String> param = new HashMap<>();
        param.put("token", UserSp.sharedInstance().token);
        param.put("uid", uid + "");
        param.put("pageNumber", i + "");
        param.put("pageSize", pageSize + "");

        ((SSOPresenter)mPresenter).getMyFans(param,10);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is cleared first so the item count is 0 and loadData asks for page 1.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load.
        if(adapter.isLoadEnable){
            loadData();
            return  true;
        }
        return  false;
    }


    @Override
    public void responseSuccess(int reqeustCode, ResponseEntity entity) {
        // Both indicators are stopped because the reply may answer either a refresh or a
        // load-more.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();

        if(reqeustCode==10){
            ListContentEntity userEntity = ((ListContentEntity)entity.resultCode);
            // Any non-empty page keeps load-more on; only an empty page turns it off.
            adapter.isLoadEnable = userEntity.fansList.size()>0;
            adapter.addAll(userEntity.fansList);
        }
    }

    @Override
    public void responseFail(int reqeustCode, String entity, String error) {
        // The adapter is left unchanged on failure, so the next load-more asks for the same page
        // again.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }


}
