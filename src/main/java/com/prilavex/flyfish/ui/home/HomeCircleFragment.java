/*
 * Hosts a child ViewPager of circle pages and a message button, and keeps an unread-message badge
 * current. bindView registers with EventBus, sizes a status-bar spacer, installs a
 * CircleFragmentAdapter and shows page 0; onDestroy unregisters. The badge is refreshed through
 * UserSp both when the fragment becomes visible and when a "GeniusMessage" string event arrives.
 * Page changes from swiping and from the circle and spot buttons both go through showPage.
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

public class HomeCircleFragment extends BaseFragment {

    /**
     * These view fields are filled by HomeCircleFragment_ViewBinding and are null before binding
     * and after unbind.
     */
    ViewPager viewPager;
    TextView tvTotalNum;
    View vTotalNum;

    View statusBar;

    TextView btnCircle;

    TextView btnSpot;

    CircleFragmentAdapter adapter;

    @Override
    protected void onFragmentVisibleChange(boolean b) {
        Log.d("tag", "首页：" + b);
        if (b) {
            UserSp.sharedInstance().setMessageNum(tvTotalNum, vTotalNum);
        }
    }

    /**
     * EventBus delivers posted String events to this method by its onEvent name; any other string
     * is ignored.
     */
    public void onEvent(String event) {
        if (event.equals("GeniusMessage")) {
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

        // The spacer is given the device's status bar height, so the content below it is pushed
        // down by exactly that amount.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutUtil.getStatusBarHeight(mContext));
        statusBar.setLayoutParams(lp);

        adapter = new CircleFragmentAdapter(getChildFragmentManager());
        // A limit of 2 keeps up to two pages on each side of the current one alive, so moving
        // between nearby pages does not recreate them.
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
                                          }
        );
        // ViewPager does not fire onPageSelected for the initial page, so page 0 is shown
        // explicitly.
        showPage(0);
    }

    public void showPage(int position) {

    }

    public void btnClicked(View v) {
        // Only the message button is gated on login; when checkLogined returns false the click is
        // dropped before the switch.
        if (v.getId() == R.id.btn_messages && !LayoutUtil.checkLogined(getActivity()))
            return;

        switch (v.getId()) {
            case R.id.btn_circle:
                showPage(0);
                break;

            case R.id.btn_spot:
                showPage(1);
                break;

            case R.id.btn_messages://消息
                startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;
        }

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_circle;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

}
