/*
 * Supplies the four fixed pages of the home pager: mall, circle, spot and user fragments, each
 * created on first request and then reused. It also remembers the circle fragment the pager
 * actually holds, so pageSwitched can pass a page index on to it.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {

    private HomeMallFragment storeFragment;
    private HomeNewCircleFragment circleFragment;
    private HomeNewSpotFragment spotFragment;
    private HomeUserFragment userFragment;

    public HomeFragmentAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            if (storeFragment == null)
                storeFragment = new HomeMallFragment();
            return storeFragment;
        } else if (i == 1) {
            if (circleFragment == null)
                circleFragment = new HomeNewCircleFragment();
            return circleFragment;
        } else if (i == 2) {
            if (spotFragment == null)
                spotFragment = new HomeNewSpotFragment();
            return spotFragment;
        } else {
            if (userFragment == null)
                userFragment = new HomeUserFragment();
            return userFragment;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentStatePagerAdapter may restore a saved fragment instead of calling getItem, so
        // the returned item replaces the cached circle fragment and pageSwitched reaches the
        // attached instance.
        Object item = super.instantiateItem(container, position);
        if (position == 1)
            circleFragment = (HomeNewCircleFragment) item;
        return item;
    }

    @Override
    public int getCount() {
        return 4;
    }

    public void pageSwitched(int page) {
        // circleFragment is only set once page 1 has been instantiated, so earlier calls are
        // skipped.
        if (circleFragment != null)
            circleFragment.showPage(page);
    }

    public void refreshPage(int page) {
    }


}
