/*
 * Supplies the favorites pager with its two fragments. Position 0 gets a FavoriteProductFragment
 * and every other position a FavoritePostFragment. Each fragment is created on first request and
 * returned from its field on later calls.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class FavoriteFragmentAdapter extends FragmentStatePagerAdapter {
    private FavoriteProductFragment productFragment;
    private FavoritePostFragment postFragment;

    public FavoriteFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 maps to the post fragment; getCount keeps positions to 0 and
        // 1.
        if (position == 0){
            if (productFragment == null){
                productFragment = new FavoriteProductFragment();
            }
            return productFragment;
        }
        if (postFragment == null){
            postFragment = new FavoritePostFragment();
        }
        return postFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
