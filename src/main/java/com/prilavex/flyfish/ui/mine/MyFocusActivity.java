/*
 * Shows a pull-to-refresh, paged list of the users followed by the user whose id arrives in the
 * "uid" extra, plus a list of recommended users. The activity edits the adapter's followList and
 * recommandUsers directly and calls notifyDataSetChanged itself. loadData requests a page from
 * SSOPresenter with request code 10. responseSuccess appends the returned follows and takes that
 * reply's recommended users.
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
import com.prilavex.flyfish.ui.adapter.UserFocusAdapter;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.UserSp;

import java.util.HashMap;
import java.util.Map;

public class MyFocusActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate{
    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;

    private UserFocusAdapter adapter;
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
        uid = getIntent().getIntExtra("uid",0);

        setTitle("Ta的关注");
        // A missing extra leaves uid at 0, and the uid != 0 test keeps that case on the other-user
        // title.
        if(uid != 0 && uid == UserSp.sharedInstance().id){
            setTitle("我的关注");
        }

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserFocusAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDecoration(getResources().getDimensionPixelSize(R.dimen.divider_height)));

        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing, which clears the lists and
        // loads the first page.
        refreshLayout.beginRefreshing();

    }

    private void loadData(){

        // next page number, one further when the last page was only partly filled
        int i = adapter.followList.size() /pageSize+1;
        // Only followList is counted, so recommended users never change the page number. For
        // example, 20 follows give page 3, and 23 follows give 23/10+1 = 3, then 4.
        if(adapter.followList.size() %pageSize>0)   i++;
        Map<String, String> param = new HashMap<>();
        param.put("token", UserSp.sharedInstance().token);
        param.put("uid", uid + "");
        param.put("pageNumber", i + "");
        param.put("pageSize", pageSize + "");

        ((SSOPresenter)mPresenter).getMyFocus(param,10);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Both lists are emptied and the view is redrawn before the request, so old rows disappear
        // during the reload and the page number starts again at 1.
        adapter.followList.clear();
        adapter.recommandUsers.clear();
        adapter.notifyDataSetChanged();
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
            ListContentEntity listContentEntity = ((ListContentEntity)entity.resultCode);
            adapter.isLoadEnable = listContentEntity.followList.size()>0;
            // The recommended users are replaced with those from each reply, not appended.
            adapter.recommandUsers = listContentEntity.recommendUsers;
            adapter.followList.addAll(listContentEntity.followList);
            // The lists were changed directly on the adapter, so this call is what redraws the
            // view.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseFail(int reqeustCode, String entity, String error) {
        // The lists are left as they were on failure, so a retry asks for the same page.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }


}
