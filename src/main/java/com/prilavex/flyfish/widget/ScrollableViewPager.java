/*
 * A ViewPager whose swiping can be switched off and whose answer to horizontal-scroll queries is
 * fixed by a flag. With isCanScroll false it neither intercepts nor handles touches, so swipes do
 * not change pages.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollableViewPager extends ViewPager {

    private boolean isCanScroll = true;//是否可滑动
    private boolean horizontalScroll = true;//是否水平滑动
    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置其是否能滑动换页
     *
     * @param isCanScroll false 不能换页， true 可以滑动换页
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    /**
     * 设置是否可以水平滑动
     * @param horizontalScroll
     */
    public void setHorizontalScroll(boolean horizontalScroll){
        this.horizontalScroll=horizontalScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so when paging is disabled super never sees the gesture and
        // builds no drag state.
        return  isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        return  isCanScroll &&  super.onTouchEvent(arg0);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Returns the flag for both directions and every page. With false, a parent checking this
        // view treats it as unable to scroll sideways.
        return horizontalScroll;
    }
}
