/*
 * Shows the entity's bbs list in a ViewPager carousel with a "current/total" label. setData gives
 * the adapter its list, resets the label and jumps deep into the pager range. A page listener
 * updates the label and sets scrollAble, which doScroll checks before moving forward one page.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.ui.adapter.PostsHeaderAdapter;
import com.prilavex.flyfish.ui.base.BaseHolder;

public class HomePostsHeader extends BaseHolder<ListContentEntity> {
    ViewPager viewPager;
    TextView tvPage;

    private PostsHeaderAdapter adapter;
    public boolean scrollAble = true;

    public HomePostsHeader(View itemView) {
        super(itemView);
        // The cast requires the holder's context to be an Activity.
        adapter = new PostsHeaderAdapter((Activity) mContext);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The adapter maps the pager position to an item index, and adding one gives a
                // 1-based count over the list size.
                tvPage.setText((adapter.getItemPosition(position) + 1) + "/" + adapter.datas.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A state above zero means the pager is being dragged or is settling, so automatic
                // advancing pauses until it is idle again.
                if (state > 0) {
                    scrollAble = false;
                } else {
                    scrollAble = true;
                }
            }
        });
    }

    public void doScroll() {
        if (scrollAble) {
            // Moves one page forward with animation, and does nothing while the pager is not idle.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void setData(ListContentEntity data) {
        super.setData(data);
        if (data != null) {
            // The list is set before setAdapter so the pager finds it when it first reads the
            // adapter.
            adapter.datas = data.bbs;
            tvPage.setText("1/" + adapter.datas.size());
            viewPager.setAdapter(adapter);
            // start in the middle so the carousel can be scrolled both ways
            viewPager.setCurrentItem(1073741823);
        }
    }
}
