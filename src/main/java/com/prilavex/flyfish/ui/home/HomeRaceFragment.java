/*
 * Shows a paged race view: the first time the fragment becomes visible, it fetches a list of
 * RaceHeaderEntity days. That list fills the RaceHeaderView as tags and backs a
 * RaceFragmentAdapter in the ViewPager. Header and pager are kept in step both ways: a header tap
 * calls selectItem to move the pager, and a page change calls header.selectItem. The pager opens
 * on the first entry whose week equals "今天", or on todayIndex's default when none matches.
 * EventBus registration happens in bindView and is undone in onDestroy; the LoginEvent handler and
 * viewClicked have empty bodies.
 */
package com.prilavex.flyfish.ui.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.LoginEvent;
import com.prilavex.flyfish.mvp.model.RaceHeaderEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.widget.RaceHeaderView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HomeRaceFragment extends BaseFragment {
    RaceHeaderView header;
    ViewPager viewPager;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_race;
    }

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    /**
     * Starting page when no entry's week matches; overwritten in onSuccess by the index of the
     * first match.
     */
    int todayIndex = 2;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

        Log.d("tag", "钓场：" + isVisible);
        // dataLoaded is only set in onSuccess, so after a failed request the next time the
        // fragment becomes visible it asks again.
        if (isVisible && !dataLoaded) {
            CommonUtil.getService().getRacePageHeader().enqueue(new MyCallback<List<RaceHeaderEntity>>() {
                @Override
                public void onSuccess(ResponseEntity<List<RaceHeaderEntity>> response) {
                    // Linear scan that stops at the first match, e.g. if entry 4 is the first with
                    // week "今天", todayIndex becomes 4.
                    for (int i = 0; i < response.resultCode.size(); i++) {
                        if (response.resultCode.get(i).week.equals("今天")) {
                            todayIndex = i;
                            break;
                        }
                    }
                    dataLoaded = true;
                    header.setTags(response.resultCode);
                    header.setRaceHaderClickListener(new RaceHeaderView.RaceHeaderClickListener() {
                        @Override
                        public void selectIndex(int index) {
                            selectItem(index);
                        }
                    });
                    adapter = new RaceFragmentAdapter(getChildFragmentManager(), response.resultCode);
                    // The limit equals the number of days, so every page stays alive once created
                    // instead of being rebuilt while swiping.
                    viewPager.setOffscreenPageLimit(response.resultCode.size());
                    viewPager.setAdapter(adapter);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            header.selectItem(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Called after the listener is added, so a change of page here also reaches
                    // header.selectItem.
                    viewPager.setCurrentItem(todayIndex);
                }

                @Override
                public void onFail(String code, String message) {

                }
            });
        }
    }

    RaceFragmentAdapter adapter;

    /**
     * Target of the header's click listener, turning a tapped tag index into the matching pager
     * page.
     */
    private void selectItem(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

    }

    public void onEvent(LoginEvent event) {

    }

    public void viewClicked(View view) {
        switch (view.getId()) {

        }
    }
}
