/*
 * Shows a list of image URLs, passed as the "ImageList" extra, as swipeable full-screen pages with
 * a row of dots marking the current page. bindView builds one view per image up front, in the same
 * order as images. GIF entries get a plain ImageView loaded through FrescoUtil, and all others get
 * a zoomable PhotoDraweeView. The views list is shared by the pager adapter, the page listener and
 * setPhoto. Each page's image loads only when that page is selected, and tapping a page closes the
 * screen.
 */
package com.prilavex.flyfish.ui.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.ui.base.BaseActivity;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.luck.picture.lib.widget.PreviewViewPager;

import java.util.ArrayList;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

//浏览大图
public class ImagePreviewActivity extends BaseActivity {
    /**
     * images and views share indices: views.get(i) displays images.get(i).
     */
    private ArrayList<String> images;
    PreviewViewPager viewPager;
    LinearLayout dotContainer;
    private ArrayList<View> views;

    @Override
    public void bindView(Bundle savedInstanceState) {

        views = new ArrayList<>();
        images = getIntent().getStringArrayListExtra("ImageList");
        dotContainer.removeAllViews();

        // Each image adds exactly one page view and one dot, so dot i, view i and image i stay
        // aligned.
        for (int i = 0; i < images.size(); i++) {
            // The test is a substring match, so any URL containing ".gif" or ".GIF" anywhere gets
            // the plain ImageView.
            if (images.get(i).contains(".gif") || images.get(i).contains(".GIF")) {
                ImageView photoDraweeView = new ImageView(this);
                photoDraweeView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                photoDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

                views.add(photoDraweeView);
            } else {
                PhotoDraweeView photoDraweeView = new PhotoDraweeView(this);
                photoDraweeView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });

                views.add(photoDraweeView);
            }
            //设置圆点
            dotContainer.addView(getDot(i));
        }
        // A 10 px gap separates pages while swiping.
        viewPager.setAdapter(new SlideImageAdapter());
        viewPager.setPageMargin(10);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                //设置圆点
                int c = dotContainer.getChildCount();
                for (int i = 0; i < c; i++) {
                    dotContainer.getChildAt(i).setSelected(i == position);
                }
                //加载高清图
                setPhoto(position);
            }
        });
        // CurrentIndex defaults to 0 and wraps by the image count; with 5 images, 7 becomes 2.
        int index = getIntent().getIntExtra("CurrentIndex", 0);
        index = index % images.size();
        // setPhoto is called directly after this so the start page loads even when no
        // onPageSelected fires for it, such as at index 0.
        viewPager.setCurrentItem(index);
        //加载高清图
        setPhoto(index);
    }

    /**
     * Picks the loader by the view's type. PhotoDraweeView is checked first because of the two
     * view kinds only it has setPhotoUri; plain ImageViews go to FrescoUtil.loadUrl.
     */
    private void setPhoto(int index) {
        if (views.get(index) instanceof PhotoDraweeView) {
            PhotoDraweeView photoDraweeView = (PhotoDraweeView) views.get(index);
            photoDraweeView.setPhotoUri(Uri.parse(images.get(index)));
        } else if (views.get(index) instanceof ImageView) {
            ImageView imgView = (ImageView) views.get(index);
            FrescoUtil.loadUrl(images.get(index), imgView);
        }
    }

    /**
     * Builds a 20x20 px dot with 3 px padding from the selector drawable; only dot 0 starts
     * selected, and onPageSelected moves the selection.
     */
    public ImageView getDot(int index) {
        ImageView dot = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(20, 20);
        dot.setLayoutParams(layoutParams);
        dot.setScaleType(ImageView.ScaleType.FIT_XY);
        dot.setPadding(3, 3, 3, 3);
        dot.setImageResource(R.drawable.adv_dot_selector);
        dot.setSelected(index == 0);
        return dot;
    }

    /**
     * Adds and removes the prebuilt views instead of creating new ones. A page swiped away and
     * back reuses the same view and any image already loaded into it. isViewFromObject compares by
     * identity because instantiateItem returns the view itself.
     */
    private class SlideImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_image_preview;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
