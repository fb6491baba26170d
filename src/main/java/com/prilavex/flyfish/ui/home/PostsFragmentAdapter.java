/*
 * Supplies three post tabs to a pager: position 0 is the unfiltered list, 2 the followed list and
 * 1 the selection list. It caches each fragment on first request, and refreshFragment uses that
 * cache to refresh the tab at a given position.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PostsFragmentAdapter extends FragmentStatePagerAdapter {

    private PostsSelectionFragment selectionFragment;
    private PostsAttentionFragment attentionFragment;
    private PostsCenterFragment centerFragment;

    public PostsFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 2 falls through to the selection fragment, so index 1 maps
        // to it.
        if (position == 2) {
            if (attentionFragment == null) attentionFragment = new PostsAttentionFragment();
            return attentionFragment;
        } else if (position == 0) {
            if (centerFragment == null) centerFragment = new PostsCenterFragment();
            return centerFragment;
        }

        if (selectionFragment == null) selectionFragment = new PostsSelectionFragment();
        return selectionFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * A tab whose fragment was never created is skipped, since there is nothing to refresh yet.
     */
    public void refreshFragment(int position) {
        if (position == 0) {
            if (centerFragment != null) centerFragment.refresh();
        } else if (position == 1) {
            if (selectionFragment != null) selectionFragment.refresh();
        } else if (position == 2) {
            if (attentionFragment != null) attentionFragment.refresh();
        }
    }
}
