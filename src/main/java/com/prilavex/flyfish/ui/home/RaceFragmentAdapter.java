/*
 * Gives a pager one race page per header. Each RacePageFragment is created when its position is
 * first requested and is given that header's date.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.prilavex.flyfish.mvp.model.RaceHeaderEntity;

import java.util.ArrayList;
import java.util.List;

public class RaceFragmentAdapter extends FragmentStatePagerAdapter {

    private List<RaceHeaderEntity> headers = new ArrayList<>();
    private RacePageFragment[] pages;

    /**
     * The page array is sized from the headers passed in, so the page count is fixed at
     * construction.
     */
    public RaceFragmentAdapter(FragmentManager fm, List<RaceHeaderEntity> headers) {
        super(fm);
        this.headers = headers;
        pages = new RacePageFragment[headers.size()];
    }

    @Override
    public Fragment getItem(int position) {
        // Created once per position and reused afterwards; the date is set before the fragment
        // loads, because loadData sends it.
        if (pages[position] == null) {
            pages[position] = new RacePageFragment();
            pages[position].date = headers.get(position).date;
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return headers.size();
    }
}
