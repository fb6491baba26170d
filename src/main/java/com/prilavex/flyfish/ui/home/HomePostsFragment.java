/*
 * Home-screen fragment that shows posts in a pager driven by the section buttons in llSections.
 * showPage moves the pager and marks as selected the section whose numeric tag equals the page.
 * Tapping the section already shown first asks the adapter to refresh that page. The search box
 * shows a hint from UserSp each time the fragment becomes visible, and tapping it opens
 * SearchActivity.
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
import com.prilavex.flyfish.mvp.presenter.PostsPresenter;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.widget.ScrollableViewPager;

public class HomePostsFragment extends BaseFragment{

    LinearLayout llSections;
    ScrollableViewPager viewPager;
    TextView tvSearch;

    /**
     * Built in bindView from the child fragment manager; viewClicked also uses it to refresh the
     * current page.
     */
    private PostsFragmentAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_posts;
    }

    @Override
    public BasePresenter getPresenter() {
        return new PostsPresenter();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag", "首页：" + isVisible);
        if(isVisible){
            tvSearch.setText(UserSp.sharedInstance().input_hint);
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        adapter = new PostsFragmentAdapter(getChildFragmentManager());
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setHorizontalScroll(false);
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

        // Sets the initial selection, because the page listener is not invoked for the first page.
        showPage(0);
    }

    /**
     * 显示当页
     */
    private void showPage(int page) {
        Log.d("tag", "current:" + viewPager.getCurrentItem() + "/" + page);
        viewPager.setCurrentItem(page);

        for (int i = 0; i < llSections.getChildCount(); i++) {
            View childAt = llSections.getChildAt(i);
            // Every child of llSections must carry a tag that parses as an int, or this throws;
            // for example, tags 0, 1, 2 with page 1 select only the middle child.
            childAt.setSelected(Integer.parseInt(childAt.getTag().toString()) == page);
        }
    }

    public void viewClicked(View view){

        // Only the attentions section requires login; the other buttons pass straight through.
        if(view.getId() == R.id.btn_attentions && !LayoutUtil.checkLogined(getContext()) ){
             return;
        }

        switch (view.getId()){
            case R.id.btn_posts://动态
            case R.id.btn_attentions://关注
            case R.id.btn_selections://精选
                // The button's own tag gives its page, the same tag that showPage matches against.
                int page = Integer.parseInt(view.getTag().toString());
                Log.d("tag", "current:" + viewPager.getCurrentItem() + "/" + page);
                // Re-tapping the current section refreshes it, and showPage then runs anyway and
                // only re-applies the selection.
                if(viewPager.getCurrentItem() == page ){
                    adapter.refreshFragment(page);
                }

                showPage(page);
                break;
            case R.id.tv_search://搜索
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }

    }

}
