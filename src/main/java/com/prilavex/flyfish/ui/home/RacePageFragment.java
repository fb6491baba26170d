/*
 * Shows a paged list of races for one date inside a BGARefreshLayout. It calls the service's
 * getRacePageList directly, with no presenter callback. It refreshes the first time it becomes
 * visible; LoginEvent, or a PostsEvent of type 100, clears the loaded flag so the next visibility
 * reloads. A pull-down clears the list and fetches page 1. A load-more fetches the next page only
 * while the last response had races, and each success appends races and updates that flag.
 */
package com.prilavex.flyfish.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.PostsEvent;
import com.prilavex.flyfish.mvp.model.RaceEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.holder.ListRaceHolder;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RacePageFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    public BGARefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    private BaseRecyclerAdapter adapter;
    private int pageSize = 10;
    /**
     * Set by RaceFragmentAdapter when the page is created and sent as the "date" parameter of
     * every request.
     */
    public String date;

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // beginRefreshing leads to onBGARefreshLayoutBeginRefreshing, which clears and
            // reloads; a page already loaded is only redrawn.
            if (!dataLoaded) {
                dataLoaded = true;
                refreshLayout.beginRefreshing();
            } else adapter.notifyDataSetChanged();
        }
    }

    public void onEvent(LoginEvent event) {
        dataLoaded = false;
    }

    public void onEvent(PostsEvent event) {
        if (event.type == 100) dataLoaded = false;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the onEvent handlers only hear events
        // in between.
        EventBus.getDefault().register(this);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Enables the load-more footer, which leads to onBGARefreshLayoutBeginLoadingMore calls.
        refreshLayout.setIsShowLoadingMoreView(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter<RaceEntity>(R.layout.adapter_race_list_item, ListRaceHolder.class);
        adapter.emptyId = R.string.txt_empty_race;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_race_page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // 0 items gives page 1 and 10 gives page 2; 15 gives 15/10+1 = 2 plus 1 for the remainder,
        // so page 3.
        int pageNumber = adapter.getItemCount() / pageSize + 1;
        if (adapter.getItemCount() % pageSize > 0) pageNumber++;
        Map<String, String> map = new HashMap<>();
        map.put("token", UserSp.sharedInstance().token);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("token", UserSp.sharedInstance().token);
        // Paging, location and date all go as string parameters, so the coordinates are converted
        // with String.valueOf.
        map.put("latitude", String.valueOf(UserSp.sharedInstance().latitude));
        map.put("longitude", String.valueOf(UserSp.sharedInstance().longitude));
        map.put("date", date);
        CommonUtil.getService().getRacePageList(map).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> request) {
                // Both the refresh and load-more indicators end, since either one may have started
                // the call.
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
                List<RaceEntity> races = request.resultCode.raceList;
                adapter.addAll(races);
                // An empty page stops later load-more requests; the rows are redrawn after the
                // races are appended.
                adapter.isLoadEnable = races.size() > 0;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String resultCode, String message) {
                // A failed call only ends the indicators; the list and isLoadEnable stay as they
                // were.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before loadData makes the item count 0, so page 1 is requested.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false when the last page was empty tells the layout there is nothing more to
        // load, and no request is sent.
        if (adapter.isLoadEnable) loadData();
        return adapter.isLoadEnable;
    }
}
