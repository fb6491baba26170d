/*
 * Home-screen fragment with circle and spot tabs over a ViewPager, plus a message count badge. Tab
 * clicks and pager swipes both go through showPage, which moves the pager and restyles the tabs.
 * The badge is refreshed via UserSp when the fragment becomes visible and on a "GeniusMessage"
 * event. bindView registers with EventBus and onDestroy unregisters, so the two calls must stay
 * paired.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.ui.message.MessageCenterActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

public class HomeNewSpotFragment extends BaseFragment{

    ViewPager viewPager;
    TextView tvTotalNum;
    View vTotalNum;
    View statusBar;
    TextView btnCircle;
    TextView btnSpot;

    SpotFragmentAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_spot;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag", "首页：" + isVisible);
        if(isVisible){
            UserSp.sharedInstance().setMessageNum(tvTotalNum, vTotalNum);
        }
    }

    /**
     * Any other string event is ignored; event must be non-null.
     */
    public void onEvent(String event){
        if(event.equals("GeniusMessage") ){
            UserSp.sharedInstance().setMessageNum(tvTotalNum, vTotalNum);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);

        statusBar.setLayoutParams(new LinearLayout.LayoutParams(-1,
                LayoutUtil.getStatusBarHeight(mContext)));

        // Given the child fragment manager, so its pages are nested in this fragment.
        adapter = new SpotFragmentAdapter(getChildFragmentManager(), 1);
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the initial tab state, because onPageSelected does not fire for the first page.
        showPage(0);
    }

    /**
     * 显示当页
     */
    public void showPage(int page) {
        Log.d("tag", "current:" + viewPager.getCurrentItem() + "/" + page);
        // From a click this moves the pager, which fires onPageSelected and re-enters showPage
        // with the same page; that inner setCurrentItem finds the pager already there and does
        // nothing.
        viewPager.setCurrentItem(page);

        // The active tab is disabled so tapping it again does nothing; for example, page 1 leaves
        // circle enabled and spot disabled.
        btnCircle.setEnabled(page != 0);
        btnSpot.setEnabled(page != 1);

        // The active tab is drawn at size 18 and the other at 15; any page other than 0 counts as
        // spot.
        if(page == 0){
            btnCircle.setTextSize(18);
            btnSpot.setTextSize(15);
        }else{
            btnCircle.setTextSize(15);
            btnSpot.setTextSize(18);
        }
    }

    public void btnClicked(View view){
        // A false checkLogined result ends the click here, so only logged-in users reach the
        // message center.
        if(view.getId() == R.id.btn_messages && !LayoutUtil.checkLogined(getActivity())){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_circle:
                showPage(0);
                break;
            case R.id.btn_spot:
                showPage(1);
                break;
            case R.id.btn_messages:
                startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;
        }
    }

}
