/*
 * Gives the circle pager one page. The first getItem call makes a HomePostsFragment and every
 * later call hands back that same instance, while getCount stays 1.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Circle pager with one page, the posts feed, created once and reused.
 */
public class CircleFragmentAdapter extends FragmentStatePagerAdapter {

    private HomePostsFragment postsFragment;

    public CircleFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (postsFragment == null)
            postsFragment = new HomePostsFragment();
        return postsFragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
