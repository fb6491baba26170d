/*
 * Shows a pull-to-refresh two-column staggered grid of SpotEntity items for one city, with an
 * adapter header showing recommended spots, weather and the latest ticket. A refresh clears the
 * list and sends four asynchronous requests: recommended spots, the first page of spots, weather,
 * and ticket. Load-more asks for further pages until an empty page turns adapter.isLoadEnable off.
 * selectedCity and order are the query state shared by these requests. EventBus events change that
 * state and begin a refresh, and a LoginEvent reloads only the ticket. Registration happens in
 * bindView and is undone in onDestroy.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.CityEvent;
import com.prilavex.flyfish.mvp.model.LatestTicketEntity;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.SpotEntity;
import com.prilavex.flyfish.mvp.model.SpotSortEvent;
import com.prilavex.flyfish.mvp.model.WeatherEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.HomeSpotAdapter;
import com.prilavex.flyfish.ui.adapter.holder.GridDecoration;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSpotFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    TextView tvSearch;
    BGARefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView btnCity;
    private HomeSpotAdapter adapter;
    /**
     * Empty means no city chosen yet; the visibility handler and the "CityChanged" event only fill
     * it while empty, so a city picked through CityEvent is kept.
     */
    private String selectedCity = "";
    /**
     * Sent as the "order" parameter of spot requests; replaced by each SpotSortEvent.
     */
    private int order = 0;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_spots;
    }

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

        Log.d("tag", "钓场：" + isVisible);
        if (isVisible) {
            tvSearch.setText(UserSp.sharedInstance().input_hint);
            // Auto refresh runs only when the list is empty and no city is selected; if
            // currentCity is also empty, the refresh still runs with an empty city.
            if (adapter.datas.size() == 0) {
                if (StringUtil.isNullOrEmpty(selectedCity)) {
                    if (!StringUtil.isNullOrEmpty(UserSp.sharedInstance().currentCity)) {
                        selectedCity = UserSp.sharedInstance().currentCity;
                        btnCity.setText(selectedCity);
                    }
                    refreshLayout.beginRefreshing();
                }
            }
        }
    }

    public void onEvent(String feedback) {
        if (feedback.equals("CityChanged")) {
            if (StringUtil.isNullOrEmpty(selectedCity)) {
                // Strips every "市" from the stored city, while the first-visibility path copies
                // currentCity unchanged.
                selectedCity = UserSp.sharedInstance().currentCity.replaceAll("市", "");
                btnCity.setText(selectedCity);
                refreshLayout.beginRefreshing();
            }
        }
    }

    /**
     * A CityEvent always replaces the selection and refreshes, whatever city was shown before.
     */
    public void onEvent(CityEvent cityEvent) {
        selectedCity = cityEvent.city.replaceAll("市", "");
        btnCity.setText(selectedCity);
        refreshLayout.beginRefreshing();
    }

    public void onEvent(SpotSortEvent event) {
        order = event.sort;

        refreshLayout.beginRefreshing();
    }

    public void onEvent(LoginEvent event) {
        loadTicket();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // Makes this fragment receive the layout's refresh and load-more callbacks at the end of
        // the class.
        refreshLayout.setDelegate(this);
        // 设置上拉加载更多的风格
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HomeSpotAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new GridDecoration(2, CommonUtil.getDimen(R.dimen.dividerHeight3), CommonUtil.getDimen(R.dimen.dividerHeight3), true, adapter));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true when the list is not at its top, so pull-down
                // refresh is only enabled at the top.
                if (recyclerView.canScrollVertically(-1)) {
                    refreshLayout.setPullDownRefreshEnable(false);
                } else {
                    refreshLayout.setPullDownRefreshEnable(true);
                }
            }
        });

    }

    private void getSpots(final boolean isRecommend) {
        Map<String, String> request = new HashMap<>();
        request.put("token", UserSp.sharedInstance().token);
        request.put("city", selectedCity);
        request.put("order", String.valueOf(order));
        request.put("latitude", String.valueOf(UserSp.sharedInstance().latitude));
        request.put("longitude", String.valueOf(UserSp.sharedInstance().longitude));
        if (!isRecommend) {
            // Page number from the items already shown: 0 items gives page 1, 10 gives page 2, and
            // 15 gives 1+1 then +1 for the remainder, so page 3.
            int index = adapter.datas.size() / 10 + 1;
            index = adapter.datas.size() % 10 > 0 ? index + 1 : index;
            request.put("pageNumber", String.valueOf(index));
            request.put("pageSize", "10");
        } else {
            // The recommended request sends no paging, only isRecommend set to "1".
            request.put("isRecommend", "1");
        }

        CommonUtil.getService().getSpots(request).enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> response) {
                // Both indicators are ended on success and on failure, since the same method
                // serves refresh and load-more.
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
                List<SpotEntity> spots = response.resultCode.fishplace;
                // Paged results are appended and the list redrawn; an empty page turns load-more
                // off. Recommended spots go to the header, and are dropped when no header exists
                // yet.
                if (!isRecommend) {
                    adapter.datas.addAll(spots);
                    adapter.notifyDataSetChanged();
                    adapter.isLoadEnable = spots.size() > 0;
                } else {
                    if (adapter.header != null)
                        adapter.header.setRecommends(spots);
                }
            }

            @Override
            public void onFail(String code, String message) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        });
    }

    private void loadWeather() {
        Map<String, String> request = new HashMap<>();
        request.put("token", UserSp.sharedInstance().token);
        request.put("city", selectedCity);
        CommonUtil.getService().getWeather(request).enqueue(new MyCallback<WeatherEntity>() {
            @Override
            public void onSuccess(ResponseEntity<WeatherEntity> response) {
                // With no header yet, the weather result is dropped; the next refresh asks again.
                if (adapter.header != null) {
                    adapter.header.loadWeather(response.resultCode, selectedCity);
                }
            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    private void loadTicket() {
        Map<String, String> request = new HashMap<>();
        request.put("token", UserSp.sharedInstance().token);
        CommonUtil.getService().getLatestTicket(request).enqueue(new MyCallback<LatestTicketEntity>() {
            @Override
            public void onSuccess(ResponseEntity<LatestTicketEntity> entity) {
                if (adapter.header != null) {
                    adapter.header.loadTicket(entity.resultCode);
                }
            }

            @Override
            public void onFail(String code, String message) {
            }
        });
    }

    /**
     * btn_city opens SelectCityActivity, and tv_search opens SearchActivity with a "type" extra of
     * 3.
     */
    public void viewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_city:
                Intent intent = new Intent(getActivity(), SelectCityActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_search:
                Intent search = new Intent(getActivity(), SearchActivity.class);
                search.putExtra("type", 3);
                startActivity(search);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Clearing first makes getSpots(false) compute page 1 from an empty list.
        adapter.datas.clear();
        adapter.notifyDataSetChanged();
        // All four calls are asynchronous, so their responses can arrive in any order.
        getSpots(true);
        getSpots(false);
        loadWeather();
        loadTicket();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returns true only when a page request was actually sent; once an empty page has arrived,
        // load-more is refused.
        if (adapter.isLoadEnable) {
            getSpots(false);
            return true;
        }
        return false;
    }
}
