/*
 * Shows the user's favorites as two pages in a ViewPager: products at position 0 and posts at
 * position 1. The tab views sit in llSections. Both swiping and tapping a tab go through showPage,
 * which moves the pager and disables the current page's tab so that only the other tab responds.
 * No presenter is used.
 */
package com.prilavex.flyfish.ui.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.ui.base.NaviActivity;

public class FavoriteActivity extends NaviActivity{

    @BindView(R.id.favorite_content_viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_sections)
    LinearLayout llSections;

    private FavoriteFragmentAdapter fragmentAdapter;


    @Override
    public int getContentLayout() {
        return R.layout.activity_my_favorite;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        setTitle("我的收藏");

        fragmentAdapter = new FavoriteFragmentAdapter(getSupportFragmentManager());
        // With only two pages, this limit keeps both fragments attached while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab states the same way tab taps do.
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * Child i of llSections is disabled when i equals idx, which assumes the children are in the
     * same order as the pages.
     */
    private void showPage(int idx){
        viewPager.setCurrentItem(idx);
        for (int i = 0; i < llSections.getChildCount(); i++){
            llSections.getChildAt(i).setEnabled(i == idx ? false:true);
        }
    }

    @OnClick({R.id.btn_posts, R.id.btn_product})
    public void viewClicked(View view){
        switch (view.getId()){
            case R.id.btn_posts:
            case R.id.btn_product:{
                // Each tab's tag holds its page index as text, so a tag of "1" selects the second
                // page. A non-numeric tag throws NumberFormatException.
                int idx = Integer.parseInt(view.getTag().toString());
                showPage(idx);
                break;
            }

        }
    }
}
