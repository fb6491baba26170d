/*
 * Shows a list of adverts as a looping ViewPager banner that this view creates and owns. setAdvs
 * stores the list, optionally builds one dot per advert and installs an adapter. With two or more
 * adverts the adapter's page count is Integer.MAX_VALUE, so both the adapter and the dot listener
 * map a page position back to an advert with position modulo the list size. A Runnable that
 * reposts itself advances one page every INTERVAL ms from attach to detach, and it only moves
 * while scrollAble is set.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.AdvertismentEntity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping advert banner. While scrollAble is set it moves to the next advert every few seconds
 * (not while touched); a tap routes the advert's target_url. Optional dots show the current page.
 */
public class AdvertismentView extends RelativeLayout {
    /**
     * Milliseconds between automatic page turns, and also the first delay after attach.
     */
    private static final int INTERVAL = 4000;

    /**
     * Read on every tick of autoScroll, so a change takes effect at the next tick without
     * restarting the loop.
     */
    public boolean scrollAble;

    private ViewPager viewPager;
    private LinearLayout dotContainer;
    /**
     * setAdvs replaces this list rather than copying it. It starts empty so getCount and the tick
     * check work before any adverts are set.
     */
    private List<AdvertismentEntity> advs = new ArrayList<>();

    /**
     * Reposts itself on every run, even when it does not move, so the loop keeps going until
     * onDetachedFromWindow removes it. With zero or one advert it only waits.
     */
    private Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (scrollAble && advs.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AdvertismentView(Context context) {
        this(context, null);
    }

    public AdvertismentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dots are optional, and an empty list would make the modulo below divide by zero.
                if (dotContainer == null || advs.size() == 0) return;
                // Example: with 4 adverts, position 1073741821 gives index 1, which selects the
                // second dot.
                int index = position % advs.size();
                for (int i = 0; i < dotContainer.getChildCount(); i++) {
                    dotContainer.getChildAt(i).setSelected(i == index);
                }
            }
        });
    }

    /**
     * dots may be null; otherwise it is filled with one dot per advert.
     */
    public void setAdvs(List<AdvertismentEntity> advs, LinearLayout dots) {
        this.advs = advs;
        this.dotContainer = dots;
        if (dots != null) {
            // Clears the dots of any earlier list, so calling setAdvs again does not add to the
            // old ones.
            dots.removeAllViews();
            int margin = LayoutUtil.dip2px(getContext(), 3);
            for (int i = 0; i < advs.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setImageResource(R.drawable.adv_dot_selector);
                // Only the first dot starts selected, matching the starting page chosen below.
                dot.setSelected(i == 0);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, 0, margin, 0);
                dots.addView(dot, lp);
            }
        }
        // A fresh adapter on each call makes the pager rebuild its pages for the new list.
        viewPager.setAdapter(new AdvAdapter());
        if (advs.size() > 1) {
            // start in the middle so the banner can loop both ways, on the first advert
            viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % advs.size(), false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop before detaching, so no tick fires on a view that is off the window.
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    private void restartAutoScroll() {
        // Removing first keeps a single pending tick if the view is attached more than once.
        removeCallbacks(autoScroll);
        postDelayed(autoScroll, INTERVAL);
    }

    private class AdvAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With two or more adverts the count is effectively endless, so the user can swipe
            // either way. One advert gives a single page that cannot scroll, and none gives no
            // pages.
            return advs.size() > 1 ? Integer.MAX_VALUE : advs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page builds a new ImageView and destroyItem removes it again, so nothing is
            // reused across positions.
            final AdvertismentEntity adv = advs.get(position % advs.size());
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrescoUtil.loadCover(adv.getPic(), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An advert without a target_url shows its image but ignores taps.
                    if (!StringUtil.isNullOrEmpty(adv.target_url)) {
                        LayoutUtil.filterUrl(getContext(), adv.target_url);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
