/*
 * Shows recommended spots as swipeable pages with a current/total counter, and a tap on a page
 * opens WebPageActivity for that spot. setSpots builds one page view per entity up front into
 * imagePageViews. The inner adapter hands those views to the ViewPager by position, and the
 * page-change listener keeps the counter in step. initView replaces the pager's internal scroller
 * through reflection, so page changes animate over a fixed duration.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.SpotEntity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 钓点推荐 viewPager
 */
public class RecommendSpotView extends LinearLayout {
    private Context context;
    private ArrayList<View> imagePageViews = new ArrayList<View>();
    private ViewPager viewPager = null;
    private TextView tvNum, tvTotal;
    public int pageIndex;
    private List<SpotEntity> advs = new ArrayList<>();
    /**
     * Number of spots. It is also the adapter's page count.
     */
    private int pageSize;

    public RecommendSpotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public RecommendSpotView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.public_spot_pageview,
                this, true);
        viewPager = (ViewPager) findViewById(R.id.image_slide_page);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvTotal = (TextView) findViewById(R.id.tv_total);

        initViewPagerScroll(viewPager);
    }

    public void setSpots(List<SpotEntity> entities) {
        // Passing the same non-empty list instance again is ignored, so calling setSpots(list)
        // twice keeps the built pages. A different list with equal contents still rebuilds.
        if (advs.size() > 0 && advs == entities) {
            return;
        }
        advs = entities;
        pageSize = entities.size();
        imagePageViews.clear();
        // The counter resets to the first page, so an empty list shows 1 and /0.
        tvNum.setText("1");
        tvTotal.setText("/" + pageSize);
        if (pageSize > 0) {
            for (int i = 0; i < pageSize; i++) {
                imagePageViews.add(getSlideImageLayout(i % pageSize));
            }
            // A new adapter is set so the pager re-reads the count and pages from the rebuilt
            // list.
            viewPager.setAdapter(new SlideImageAdapter());
            viewPager.addOnPageChangeListener(new ImagePageChangeListener());

        } else {
            // With no spots the pager is cleared rather than left with old pages.
            viewPager.setAdapter(null);
        }
    }

    public View getSlideImageLayout(int i) {
        View imageLayout = View.inflate(getContext(),
                R.layout.public_recommend_spot_item, null);
        SimpleDraweeView imageView = (SimpleDraweeView) imageLayout
                .findViewById(R.id.iv_icon);
        TextView tv_title = (TextView) imageLayout.findViewById(R.id.tv_title);
        TextView tv_popular = (TextView) imageLayout
                .findViewById(R.id.tv_popular);
        // spot is final so the click handler opens the entity this page was built from.
        final SpotEntity spot = advs.get(i);
        FrescoUtil.loadUrl(spot.pic_overall, imageView);
        tv_title.setText(spot.place_name);
        tv_popular.setText("人气值 " + spot.popularity);
        imageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail page is chosen by the url_type and target_id extras.
                Intent intent = new Intent(context, WebPageActivity.class);
                intent.putExtra("url_type", "fishing_place_detail");
                intent.putExtra("target_id", spot.id);
                context.startActivity(intent);
            }
        });
        return imageLayout;
    }

    private class SlideImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageSize;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page object is the view itself, because instantiateItem returns the view.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            // The modulo keeps the position inside the built views. Any exception from addView,
            // such as the view already having a parent, is dropped, and the same view is still
            // returned.
            try {
                ((ViewPager) arg0).addView(imagePageViews.get(arg1
                        % imagePageViews.size()));
            } catch (Exception e) {
            }
            return imagePageViews.get(arg1 % imagePageViews.size());
        }
    }

    private class ImagePageChangeListener implements
            ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Positions are 0-based, so page 0 shows 1.
            tvNum.setText(String.valueOf(i + 1));
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    /**
     * 通过java反射手动设置ViewPager的滑动速度
     *
     * @param viewpager
     */
    private void initViewPagerScroll(ViewPager viewpager) {
        try {
            // Swaps the pager's private mScroller field. If the field is missing or cannot be set,
            // the exception is dropped and the default scroller stays.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            ViewPagerScroller mScroller = new ViewPagerScroller(
                    viewpager.getContext());
            mField.set(viewpager, mScroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    private class ViewPagerScroller extends Scroller {
        /**
         * Duration in milliseconds used for every scroll, whatever the caller asks for.
         */
        private int mScrollDuration = 1000;

        public ViewPagerScroller(Context context) {
            super(context);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator,
                                 boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy,
                                int duration) {
            // The requested duration is replaced with mScrollDuration.
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }

}
