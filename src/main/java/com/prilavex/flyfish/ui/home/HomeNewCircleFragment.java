/*
 * Home-screen fragment that hosts a ViewPager of circle pages and a message count badge. bindView
 * reads the bound view fields, so they must be set before it runs. It registers with EventBus,
 * hides the spot tab, sizes the status-bar spacer and installs the pager adapter, while onDestroy
 * unregisters. The badge is refreshed through UserSp when the fragment becomes visible and when a
 * "GeniusMessage" string event arrives.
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

public class HomeNewCircleFragment extends BaseFragment{

    ViewPager viewPager;
    TextView tvTotalNum;
    View vTotalNum;
    View statusBar;
    TextView btnCircle;
    TextView btnSpot;

    /**
     * Created in bindView with the child fragment manager, so its pages are nested in this
     * fragment.
     */
    CircleFragmentAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_circle;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag", "首页：" + isVisible);
        // Only the change to visible refreshes the badge; hiding leaves it as it is.
        if(isVisible){
            UserSp.sharedInstance().setMessageNum(tvTotalNum, vTotalNum);
        }
    }

    /**
     * EventBus delivers posted String events here by the onEvent naming convention; any string
     * other than "GeniusMessage" is ignored, and event must be non-null.
     */
    public void onEvent(String event){
        if(event.equals("GeniusMessage") ){
            UserSp.sharedInstance().setMessageNum(tvTotalNum, vTotalNum);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in bindView so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);

        btnSpot.setVisibility(View.GONE);
        // -1 is MATCH_PARENT width; the height equals the device status bar so the content starts
        // below it.
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(-1,
                LayoutUtil.getStatusBarHeight(mContext)));

        adapter = new CircleFragmentAdapter(getChildFragmentManager());
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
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

        showPage(0);
    }

    public void showPage(int page) {

    }

    public void btnClicked(View view){
        // Only the messages button needs a logged-in user; a false checkLogined result stops here
        // before any navigation.
        if(view.getId() == R.id.btn_messages && !LayoutUtil.checkLogined(getActivity())){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_circle:
                showPage(0);
                break;
            case R.id.btn_messages:
                startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;
        }
    }

}
