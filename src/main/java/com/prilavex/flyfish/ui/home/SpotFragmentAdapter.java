/*
 * Supplies a pager with exactly one page, which holds a HomeSpotFragment.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class SpotFragmentAdapter extends FragmentStatePagerAdapter {
    private int type=0;
    private HomeSpotFragment spotFragment;

    public SpotFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public SpotFragmentAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type=type;
    }

    /**
     * The fragment is created on the first request, and the same instance is then returned for
     * every position for the adapter's lifetime.
     */
    @Override
    public Fragment getItem(int i) {
        if (spotFragment==null){
            spotFragment = new HomeSpotFragment();
        }
        return spotFragment;
    }

    @Override
    public int getCount() {
        return 0x1;
    }

}
