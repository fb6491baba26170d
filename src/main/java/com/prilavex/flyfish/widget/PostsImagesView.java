/*
 * Shows a post's pictures in a ViewPager that seems to loop without end, with an "n/total"
 * counter, and opens the post's detail screen on tap. setData stores the post and passes its
 * picture list to setAdvs. setAdvs builds a fixed pool of image views and starts the pager near
 * the middle of an adapter that is Integer.MAX_VALUE pages long. The adapter maps any position
 * onto that pool with a modulo, and the page listener maps it back to a picture number for the
 * counter. The pager's scroller is replaced by reflection so page changes animate over a fixed
 * duration.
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
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PostsImagesView extends ProportionLayout {
    private Context context;

    private int pageSize;
    private ArrayList<View> imagePageViews = new ArrayList();//存放多个Image布局

    private ViewPager viewPager = null;
    private List<String> advs = new ArrayList();

    private TextView tvIndex;
    /**
     * Post currently shown. Click handlers read this field at click time, so they open whichever
     * post was last passed to setData.
     */
    private PostEntity post;

    public PostsImagesView(Context context){
        super(context);
        this.context = context;
        initView();
    }

    public PostsImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void initView(){
        LayoutInflater.from(context).inflate(R.layout.public_posts_images, this,true);
        viewPager = (ViewPager)findViewById(R.id.image_slide_page);
        initViewPagerScroll(viewPager);
        tvIndex = (TextView)findViewById(R.id.image_index);
    }

    public void setData(PostEntity post){
        this.post = post;
        // The post is stored before setAdvs runs, so even when setAdvs returns early for the same
        // list, taps use the new post.
        setAdvs(post.getPicList());
    }

    private void setAdvs(List<String> advs){
        // Returns early only for the very same non-empty list object.
        if(this.advs.size()>0 && this.advs == advs) return;

        this.advs = advs;
        this.pageSize = advs.size(); //广告的数量

        imagePageViews.clear();//清楚原有的数据

        //有数据的时候
        if(pageSize>0){
            // One or two pictures get extra copies so that neighbouring pager positions map to
            // different View objects. One picture gives three views, all showing picture 0; two
            // pictures give four views showing 0, 1, 0, 1. From three pictures up there is one
            // view per picture.
            int expectSize = pageSize;

            if(pageSize==1) expectSize = 3;
            if(pageSize==2) expectSize = 4;

            //将图片循环填值到viewpager中
            for(int i=0;i<expectSize;i++){
                // i % pageSize picks the picture for each pooled view, repeating the pictures from
                // 0.
                imagePageViews.add(getSlideImageLayout(i % pageSize));
            }

            viewPager.setAdapter(new SlideImageAdapter());
            viewPager.addOnPageChangeListener(new ImagePageChangeListener());

            //从中间开始，使首张图片对齐到第一页
            int index = Integer.MAX_VALUE/2 - Integer.MAX_VALUE/2%pageSize + pageSize;
            viewPager.setCurrentItem(index);

            // A single picture hides the counter; otherwise it starts at 1 of the total.
            tvIndex.setVisibility(pageSize==1?GONE:VISIBLE);
            tvIndex.setText("1/"+pageSize);
        }else{
            // Clearing the adapter empties the pager when the post has no pictures.
            viewPager.setAdapter(null);
            tvIndex.setVisibility(GONE);
        }
    }

    /**
     * Builds one pooled image view for picture index. Tapping it stores the post in
     * UserSp.sharedInstance().selPost and opens BbsDetailActivity with the post id as "bbs_id".
     */
    public View getSlideImageLayout(int index){
        ImageView imageView =  (ImageView)View.inflate(getContext(),R.layout.public_post_img_item,null);

        //绑定数据
        FrescoUtil.loadCover(advs.get(index),imageView);

        //添加点击事件
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSp.sharedInstance().selPost = post;
                Intent intent = new Intent(context, BbsDetailActivity.class);
                intent.putExtra("bbs_id",post.id);
                context.startActivity(intent);
            }
        });
        return  imageView;
    }

    /**
     * Builds an indicator dot from the adv_dot_selector drawable, selected only for index 0.
     */
    public ImageView getCircleImageLayout(int index){
        ImageView circleImageView = new ImageView(context);
        circleImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        circleImageView.setImageResource(R.drawable.adv_dot_selector);
        circleImageView.setSelected((index == 0)?true:false);

        return circleImageView;
    }

    //设置viewpager滚动速度
    private void initViewPagerScroll(ViewPager viewPager){
        // Overwrites ViewPager's private mScroller with ViewPagerScroller; if reflection fails,
        // the default scroller stays.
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
     * Always uses mScrollDuration, 1000 milliseconds, in place of the duration the pager passes.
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

    private class SlideImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            // The page count is Integer.MAX_VALUE, so the pager can be swiped almost without end;
            // content repeats through the modulo in instantiateItem.
            return Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Position is folded onto the pool size: position 1073741827 with a pool of 3 gives
            // view 1. destroyItem never detaches views, so addView can throw for a pooled view
            // still attached; that is absorbed and the same view is returned as the page key.
            try {
                ((ViewPager)container).addView(imagePageViews.get(position % imagePageViews.size()));
            } catch (Exception e) {
            }
            return imagePageViews.get(position % imagePageViews.size());
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {

            return super.getItemPosition(object);
        }
    }

    private class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {


        }

        @Override
        public void onPageSelected(int arg0) {
            // Turns the pager position into a 1-based picture number: with 3 pictures, 1073741827
            // % 3 is 1, shown as "2/3".
            tvIndex.setText((arg0%pageSize)+1+"/"+pageSize);
        }
    }

    private class ImageOnClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }
}
