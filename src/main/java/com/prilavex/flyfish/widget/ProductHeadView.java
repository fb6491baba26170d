/*
 * Header for a product page: a zoomable photo pager, with an optional video as the last page and a
 * "current/total" counter. setAdvs builds one RelativeLayout page per product icon, holding a
 * photo view first and optional sold-out and tips overlays after it. It then appends the video
 * layout and binds everything through a list-backed adapter. Selecting a photo page loads that
 * photo's URI and pauses the video; reaching the video page starts it. setZoomable switches zoom
 * on every photo and hides overlays while zooming, and taps are reported through
 * MediaItemTapListener.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.luck.picture.lib.widget.PreviewViewPager;

import java.util.ArrayList;

import me.relex.photodraweeview.OnViewTapListener;

public class ProductHeadView extends RelativeLayout{
    private Context context;

    /**
     * Pages in order: one per icon, then the video layout if there is one. Each entry is treated
     * as a RelativeLayout whose child 0 tells a photo page from the video page.
     */
    private ArrayList<View> views = new ArrayList<View>();

    private PreviewViewPager viewPager;
    private TextView tvTotal;
    private TextView tvCurrent;
    private boolean zoomable;
    /**
     * Video player from the last page, set only when the product has a video URL. Its playable
     * flag records whether the video page was the last one selected.
     */
    private MainView mainView;
    private MediaItemTapListener listener;

    public void setMediaItemTapListener(MediaItemTapListener listener){
        this.listener = listener;
    }

    public interface MediaItemTapListener{
        //0为图片 1为视频
        void mediaItemTaped(int flag);
    }

    public ProductHeadView(Context context){
        super(context);
        this.context = context;
        initView();
    }

    public ProductHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void initView(){
        LayoutInflater.from(context).inflate(R.layout.public_product_head, this,true);

        viewPager = (PreviewViewPager)findViewById(R.id.viewPager);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvCurrent = (TextView) findViewById(R.id.tv_current);
    }

    public void setAdvs(ProductEntity product){
        // Any positive is_sell_out puts the sold-out badge on every photo page.
        boolean isSellOut = product.is_sell_out > 0;

        // A fresh list replaces the old pages; the adapter set below reads it.
        views = new ArrayList<>();

        for (int i=0;i<product.getIconList().size();i++) {

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            RelativeLayout globalLayout = new RelativeLayout(context);
            globalLayout.setLayoutParams(params);

            MyPhotoDraweeView photoView =  new MyPhotoDraweeView(context);
            photoView.setLayoutParams(params);
            // The photo's URL is kept as its tag and parsed into a URI when the page is selected
            // or zoom changes.
            photoView.setTag(product.getIconList().get(i));
            photoView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    if(listener!=null) listener.mediaItemTaped(0);
                }
            });

            globalLayout.addView(photoView);

            if(isSellOut){
                ImageView imgSellOut = new ImageView(context);
                imgSellOut.setImageResource(R.mipmap.ic_sold_out);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

                globalLayout.addView(imgSellOut,lp);
            }

            // Only the first page gets the tips view, and only when either display level is below
            // 2.
            if(i == 0 && (product.display_level<2 || product.other_display_level<2) ){
                RelativeLayout tipView = (RelativeLayout) LayoutUtil.inflate(context,R.layout.public_product_head_tips);
                LayoutUtil.renderProductTips(tipView,product,1);
                globalLayout.addView(tipView);
            }

            views.add(globalLayout);
        }

        //将视频添加到末尾
        if(!StringUtil.isNullOrEmpty(product.getVideoUrl())){
            // The video page goes after all photos, so its position equals the icon count.
            View videoLayout = LayoutUtil.inflate(context,R.layout.public_video_item);

            mainView = (MainView)videoLayout.findViewById(R.id.video_view);
            mainView.setUrl(product.getVideoUrl());
            mainView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Playback is paused before flag 1 is reported to the listener.
                    mainView.pause();
                    if(listener!=null) listener.mediaItemTaped(1);
                }
            });

            views.add(videoLayout);
        }

        // Puts the new pages in non-zoom mode, which also sets each photo's URI and makes the
        // overlays visible.
        setZoomable(false);

        // The total counts only icons: with 4 photos and a video, the video page shows "5" next to
        // "/4".
        tvTotal.setText("/" + product.getIconList().size());
        tvCurrent.setText("1");
        viewPager.setAdapter(new SlideImageAdapter());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast requires the video layout's root to be a RelativeLayout too; a photo at
                // child 0 marks a photo page.
                RelativeLayout layout = (RelativeLayout)views.get(position);
                View view = layout.getChildAt(0);

                if(view instanceof MyPhotoDraweeView){
                    MyPhotoDraweeView imageView = (MyPhotoDraweeView)view;
                    imageView.setPhotoUri(Uri.parse(imageView.getTag().toString()));

                    // Leaving the video page clears playable, so resumeVideo will not restart it.
                    if(mainView!=null) {
                        mainView.playable = false;
                        mainView.pause();
                    }
                }
                else{
                    // Only the video page reaches this branch, so mainView is set here.
                    mainView.playable = true;
                    mainView.start();
                }

                tvCurrent.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // onPageSelected does not run for the starting page, so page 0's photo is set here
        // directly. This needs at least one page, from an icon or a video.
        RelativeLayout layout = (RelativeLayout)views.get(0);
        View view = layout.getChildAt(0);

        if(view instanceof MyPhotoDraweeView){
            MyPhotoDraweeView imageView = (MyPhotoDraweeView)view;
            imageView.setPhotoUri(Uri.parse(imageView.getTag().toString()));
        }
    }

    /**
     * Works on the pages built by setAdvs. For each photo page it turns zoom on or off, sets the
     * photo URI again, and hides every overlay after child 0 while zoomed, showing them otherwise.
     * The video page is left as is.
     */
    public void setZoomable(boolean zoomable){
        this.zoomable = zoomable;

        for(View v:views){
            RelativeLayout layout = (RelativeLayout)v;
            View child = layout.getChildAt(0);

            if(child instanceof  MyPhotoDraweeView){
                MyPhotoDraweeView photoView =  (MyPhotoDraweeView)child;
                photoView.setZoomable(this.zoomable);
                photoView.setPhotoUri(Uri.parse(photoView.getTag().toString()));

                for(int i=1;i<layout.getChildCount();i++)
                    layout.getChildAt(i).setVisibility(zoomable?GONE:VISIBLE);
            }
        }
    }

    public void pauseVideo(){
        if(mainView!=null) mainView.pause();
    }

    public void resumeVideo(){
        // Restarts playback only if the video page was the last one selected.
        if(mainView!=null && mainView.playable) mainView.start();
    }

    public void resetVideo(){
        // Starts the video even when a photo page is selected.
        if(mainView!=null) mainView.start();
    }

    public void destory(){
        if(mainView!=null) mainView.destory();
    }



    /**
     * Builds an indicator dot from adv_dot_selector, selected only for index 0.
     */
    public ImageView getDot(int index){
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageResource(R.drawable.adv_dot_selector);
        iv.setSelected((index == 0) ? true : false);

        return iv;
    }

    private class SlideImageAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // instantiateItem attaches the stored page and returns it as the key, and destroyItem
            // detaches it, so the same view can be attached again when that page comes back.
            Log.d("tag","初始"+position);
            ((ViewPager)container).addView(views.get(position));

            return views.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            Log.d("tag","注销"+position+"?"+object);
            ((ViewPager)container).removeView(views.get(position));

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
}
