/*
 * Shows a user's race tickets as swipeable cards in a ViewPager with a row of bar indicators
 * below, or an empty-state text when there are none. setTickets builds one card view and one
 * indicator bar per ticket up front and keeps them in imagePageViews and imageCircleView. The
 * inner adapter and page listener only read those shared lists by position. Each card shows image,
 * name, place, status and start time from its RaceEntity, and routes taps to a web detail page, a
 * payment page or a review screen depending on the ticket's status fields. The pager's scroller is
 * swapped by reflection so page changes animate over a fixed duration.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.RaceEntity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.ui.posts.SpotCommitActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyTicketView extends LinearLayout{
    private Context context;

    private ArrayList<View> imagePageViews = new ArrayList();//存放多个Image布局

    /**
     * Holds one bar view per ticket; child i is repainted whenever a page is selected.
     */
    private LinearLayout imageCircleView = null;
    public int pageIndex;
    /**
     * Number of tickets in the current list; also the adapter's page count.
     */
    private int pageSize;
    private ViewPager viewPager = null;
    private List<RaceEntity> advs = new ArrayList();

    private TextView tvEmpty;

    public MyTicketView(Context context){
        super(context);
        this.context = context;
        initView();
    }

    public MyTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void initView(){
        // Inflating with attachToRoot true puts the layout's children under this view, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.public_ticket_pageview, this,true);
        viewPager = (ViewPager)findViewById(R.id.image_slide_page);
        imageCircleView = (LinearLayout)findViewById(R.id.layout_circle_images);
        tvEmpty = (TextView)findViewById(R.id.tv_empty);
        // The scroller is replaced once here, before any page change can be animated.
        initViewPagerScroll(viewPager);
    }

    public void setTickets(List<RaceEntity> tickets){
        // Skips the rebuild only when the very same non-empty list object is passed again. A
        // different list with equal contents, or the same empty list, still rebuilds everything.
        if(advs.size()>0 && advs == tickets) return;

        this.advs = tickets;
        this.pageSize = advs.size(); //广告的数量

        // Old cards, bars and pager children are dropped first, so a shorter new list leaves no
        // stale pages or bars behind.
        imagePageViews.clear();//清楚原有的数据
        imageCircleView.removeAllViews();
        viewPager.removeAllViews();

        //有数据的时候
        if(pageSize>0){
            tvEmpty.setVisibility(GONE);
            viewPager.setVisibility(VISIBLE);
            for(int i=0;i<pageSize;i++){
                //每次循环生成一个票页面和一个指示点
                imagePageViews.add(getSlideImageLayout(i%pageSize));

                View circleView = new View(context);
                circleView.setBackgroundColor(CommonUtil.getColor(R.color.gray_pressed));

                // Bar 0 gets the gray_normal colour that onPageSelected uses for the selected
                // page, matching the first page.
                if(i==0) circleView.setBackgroundColor(CommonUtil.getColor(R.color.gray_normal));

                // Each bar is 50 by 8 pixels with 3 pixels of margin on each side.
                LayoutParams layoutParams2 = new LayoutParams(50,8);
                layoutParams2.setMargins(3, 0, 3, 0);
                imageCircleView.addView(circleView,layoutParams2);
            }
            // The adapter is set only after the card list is complete, because it reads
            // imagePageViews and pageSize by position.
            viewPager.setAdapter(new SlideImageAdapter());
            viewPager.addOnPageChangeListener(new ImagePageChangeListener());
        }
        else{
            // With no tickets the pager is hidden and only the empty text is shown.
            viewPager.setVisibility(GONE);
            tvEmpty.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds one card for advs.get(index), so index must lie within the current list. The
     * listeners capture that RaceEntity, so a card keeps acting on the ticket it was built for
     * even after setTickets replaces the list.
     */
    public View getSlideImageLayout(int index){
        View view = View.inflate(getContext(),R.layout.public_ticket_item,null);

        ImageView ivIcon = (ImageView)view.findViewById(R.id.iv_icon);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        TextView tvStatus = (TextView)view.findViewById(R.id.tv_status);
        TextView tvPlace = (TextView)view.findViewById(R.id.tv_place);
        TextView tvTime = (TextView)view.findViewById(R.id.tv_time);
        TextView btnAction = (TextView)view.findViewById(R.id.btn_action);

        //绑定数据
        final RaceEntity race = advs.get(index);
        FrescoUtil.loadUrl(race.pic_overall,ivIcon);
        tvTitle.setText(race.race_name);
        tvPlace.setText(race.place_name);
        tvStatus.setText(race.getTicketStatusStr());
        // Date, weekday and time fill the "开竿时间" template in that order.
        tvTime.setText(String.format("开竿时间：%s %s %s",race.getDate(),race.getWeek1(),race.getTime()));

        // Label and selected state follow the same three-way test as the button's click handler.
        // Status 0 gets 支付; status 3 with is_commit 0 gets 评价; anything else gets 查看 and is not
        // selected.
        if(race.m_status==0){
            btnAction.setText("支付");
            btnAction.setSelected(true);
        }
        else if(race.m_status==3 && race.is_commit==0){
            btnAction.setText("评价");
            btnAction.setSelected(true);
        }
        else{
            btnAction.setText("查看");
            btnAction.setSelected(false);
        }

        //添加点击事件
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebPageActivity.class);
                intent.putExtra("url_type", "fishing_ticket_detail");
                intent.putExtra("target_id",race.id);
                context.startActivity(intent);
            }
        });

        //添加点击事件
        btnAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;

                // Repeats the label test above so each label leads to its own screen: the payment
                // web page, the review screen with the whole RaceEntity serialized under "race",
                // or the detail web page.
                if(race.m_status==0){
                    intent = new Intent(context, WebPageActivity.class);
                    intent.putExtra("url_type", "fishing_paying");
                    intent.putExtra("target_id",race.id);
                }
                else if(race.m_status==3 && race.is_commit==0){
                    intent = new Intent(context, SpotCommitActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("race",race);
                    intent.putExtras(bundle);
                }
                else{
                    intent = new Intent(context, WebPageActivity.class);
                    intent.putExtra("url_type", "fishing_ticket_detail");
                    intent.putExtra("target_id",race.id);
                }

                context.startActivity(intent);
            }
        });

        return view;
    }

    //设置viewpager滚动速度
    private void initViewPagerScroll(ViewPager viewPager){
        // ViewPager keeps its Scroller in the private field mScroller; overwriting it with
        // ViewPagerScroller makes every page change use that scroller. If the field is absent or
        // cannot be set, the exceptions are swallowed and the default scroller stays.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
            mScroller.set(viewPager,scroller);
        } catch (NoSuchFieldException e) {

        } catch (IllegalArgumentException e) {

        } catch (IllegalAccessException e) {

        }
    }

    /**
     * Ignores the duration the pager asks for and always scrolls over mScrollDuration, 1000
     * milliseconds, whichever startScroll overload is called.
     */
    private class ViewPagerScroller extends Scroller{
        private int mScrollDuration = 1000;

        public ViewPagerScroller(Context context) {
            super(context);
        }
        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }
        public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }

    /**
     * Finite adapter with one page per ticket; it hands out the prebuilt cards instead of creating
     * views.
     */
    private class SlideImageAdapter extends PagerAdapter{

        @Override
        public int getCount() {

            return pageSize;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // destroyItem leaves cards attached, so a card can still be in the pager when its
            // position is instantiated again. The catch absorbs the exception addView throws for a
            // view that already has a parent, and the same card is returned either way.
            if(pageSize>0){
                try {
                    ((ViewPager)container).addView(imagePageViews.get(position));
                } catch (Exception e) {
                }
                return imagePageViews.get(position);
            }
            return null;
        }

        /**
         * Cards stay attached to the pager; only the removeAllViews call in setTickets takes them
         * off.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // Each page is keyed by its card view, since instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {

            return super.getItemPosition(object);
        }
    }

    private class ImagePageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Paints bar arg0 in the selected colour and every other bar in the other colour, so
            // exactly one bar stands out. Selecting page 2 of 4 turns bars 0, 1 and 3 gray_pressed
            // and bar 2 gray_normal.
            for(int i=0;i<imageCircleView.getChildCount();i++){
                if(i == arg0)
                    imageCircleView.getChildAt(i).setBackgroundColor(CommonUtil.getColor(R.color.gray_normal));
                else
                    imageCircleView.getChildAt(i).setBackgroundColor(CommonUtil.getColor(R.color.gray_pressed));
            }
        }
    }
}
