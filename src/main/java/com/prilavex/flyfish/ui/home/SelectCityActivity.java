/*
 * Lets the user pick a city from a letter-indexed list or by typing a filter. bindView registers
 * for EventBus events, sets up two lists, wires the side bar to scroll the main list and fetches
 * the cities. It also swaps the main list for a filtered one while the search box has text. A
 * CityEvent closes the screen and a "CityChanged" string refreshes the main list. onDestroy
 * unregisters from EventBus, pairing with the registration in bindView.
 */
package com.prilavex.flyfish.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.CityEvent;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.PlaceCityEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SearchPresenter;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.CityItemAdapter;
import com.prilavex.flyfish.ui.adapter.holder.AZTitleDecoration;
import com.prilavex.flyfish.ui.adapter.holder.CityItemHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.BaseSwipeActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.widget.AZWaveSideBarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseSwipeActivity {
    /**
     * mainView, filterView, sideBar and etSearch are assigned by SelectCityActivity_ViewBinding.
     */
    RecyclerView mainView;
    RecyclerView filterView;
    AZWaveSideBarView sideBar;
    EditText etSearch;
    /**
     * adapter holds the full city list that the text filter scans; filterAdapter shows only the
     * matches.
     */
    CityItemAdapter adapter;
    BaseRecyclerAdapter filterAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    public BasePresenter getPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen as the application's top activity each time it returns to the
        // foreground.
        MyApplication.topActivity=this;

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public void onEvent(CityEvent event) {
        SelectCityActivity.this.finish();
    }
    /**
     * Only the exact string "CityChanged" redraws the main list; any other string is ignored.
     */
    public void onEvent(String event) {
        if(event.equals("CityChanged")) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        filterAdapter = new BaseRecyclerAdapter(R.layout.adapter_place_item, CityItemHolder.class);
        filterView.setLayoutManager(new LinearLayoutManager(this));
        mainView.setLayoutManager(new LinearLayoutManager(this));
        mainView.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(this)));
        adapter=new CityItemAdapter(new ArrayList<PlaceCityEntity>());
        mainView.setAdapter(adapter);
        sideBar.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String text) {
                // A result of -1 means no city has that letter, and the list stays where it is.
                int position = adapter.getSortLettersFirstPosition(text);

                if (position != -1) {
                    // With a LinearLayoutManager the letter's first row is pinned to the top with
                    // offset 0; other managers only scroll it into view.
                    if (mainView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) mainView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    } else {
                        mainView.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });
        filterView.setAdapter(filterAdapter);
        CommonUtil.getService().getPlaceCitys().enqueue(new MyCallback<ListContentEntity>() {
            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> response) {
                List<PlaceCityEntity> mDatas=response.resultCode.cityList;;
                // Collects each distinct start_letter in order of first appearance. For example,
                // cities starting A, A, B, C, B give [A, B, C], so the side bar follows the
                // server's order.
                List<String> letters=new ArrayList<String>();
                for(int i=0;i<mDatas.size();i++){
                    if(!letters.contains(mDatas.get(i).start_letter)){
                        letters.add(mDatas.get(i).start_letter);
                    }
                }
                sideBar.setLetters(letters);
                // The main adapter receives both the full list and the hot cities; the filter
                // later reads back only getDataList.
                adapter.setDatas(mDatas,response.resultCode.hotCitys);
            }

            @Override
            public void onFail(String responseCode, String msg) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty query hides the main list and the side bar and shows filterView.
                // Clearing the box restores them without resetting filterAdapter's last results.
                if (etSearch.getText().toString().length() > 0) {
                    filterView.setVisibility(View.VISIBLE);
                    mainView.setVisibility(View.GONE);
                    sideBar.setVisibility(View.GONE);
                    List<PlaceCityEntity> filterDatas = new ArrayList<>();
                    // Only the query is lowercased; city and city_letters are matched by substring
                    // exactly as stored. For the query "bj", any city whose city_letters contains
                    // "bj" matches.
                    String ns=etSearch.getText().toString().toLowerCase();
                    for (PlaceCityEntity city:adapter.getDataList()) {
                        if(city.city.contains(ns)||city.city_letters.contains((ns))){
                            filterDatas.add(city);
                        }
                    }
                    filterAdapter.setmDatas(filterDatas);
                }else{
                    filterView.setVisibility(View.GONE);
                    mainView.setVisibility(View.VISIBLE);
                    sideBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Called by the binding for btn_cancel clicks; any other id does nothing.
     */
    public void btnClicked(View view) {
        if (view.getId() == R.id.btn_cancel) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
