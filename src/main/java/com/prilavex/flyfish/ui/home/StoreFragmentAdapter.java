/*
 * Pager adapter with exactly one page, a StoreIndexFragment created on the first getItem call and
 * handed back on every later call; the host can ask that fragment to refresh through this adapter.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.prilavex.flyfish.mvp.model.ProductCategoryEntity;

import java.util.List;

public class StoreFragmentAdapter extends FragmentStatePagerAdapter {

    private StoreIndexFragment indexFragment;
    public StoreFragmentAdapter(FragmentManager fm, List<ProductCategoryEntity> categories) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if(indexFragment==null) {
            indexFragment = new StoreIndexFragment();
        }
        return indexFragment;
    }
    /**
     * Does nothing until getItem has created the fragment, so a refresh asked for before the pager
     * builds its page is dropped.
     */
    public void refreshIndexFragment(){
        if(indexFragment!=null) {
            indexFragment.refresh();
        }
    }
    @Override
    public int getCount() {
        return 1;
    }
}
