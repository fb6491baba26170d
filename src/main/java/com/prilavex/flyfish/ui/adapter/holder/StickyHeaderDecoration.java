/*
 * Draws a floating section title over the top of a grid list, using the title of the first visible
 * entry in the shared list. On each onDrawOver pass it finds the first visible position, inflates
 * and measures a fresh title view, and draws it at the list's padded top. When a title row is
 * among the next three positions and the first visible item has scrolled up past the title height,
 * it shifts the canvas up so the next title seems to push the current one out. It also keeps a
 * static section number and calls the listener whenever the top section changes, unless notify is
 * false.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.StickyEntity;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.util.CommonUtil;

import java.util.List;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels of the drawn title; the constructor replaces this default with the
     * stickySectionHeight dimension.
     */
    private int mTitleHight = 50;// title的高度
    /**
     * Static, so one value is shared by every instance; onDrawOver compares against it, and
     * setCurrentTag lets other code preset it so that no change callback fires for that section.
     */
    public static int currentTag;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<StickyEntity> mList;

    private PositionChangedListener listener;

    /**
     * When false, section changes still update currentTag but the listener is not called.
     */
    public boolean notify = true;

    public StickyHeaderDecoration(Context context, List<StickyEntity> list, PositionChangedListener listener) {
        this.mContext = context;
        this.mList = list;

        this.mTitleHight = CommonUtil.getDimen(R.dimen.stickySectionHeight);

        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.listener = listener;
    }

    public static void setCurrentTag(int tag) {
        currentTag = tag;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A null or empty list means there is nothing to draw.
        if (mList == null || mList.size() <= 0) {
            return;
        }
        //获取Recyclerview的layoutmanager;
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        //获取recyclerview的所有显示Item 中 第一个可见的Item postion；
        int pos = manager.findFirstVisibleItemPosition();
        // NO_POSITION comes back when no item is visible.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        // The layout position is used directly as an index into mList, so adapter positions must
        // match list indexes one to one.
        StickyEntity entity = mList.get(pos);
        //获取第一个可见的Item View ；
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos);
        // The holder can be null when that position has not been laid out yet.
        if (holder == null) {
            return;
        }
        View view = holder.itemView;
        //是否需要偏移
        boolean needOffset = false;
        //是否展示顶部的Section
        boolean needShow = false;
        // Checks the next three entries, each bounded by the list size; for example, pos 10 checks
        // 11, 12 and 13, and any title among them enables the push-up.
        for (int i = 1; i <= 3; i++) {// 吸顶误差
            if (pos + i < mList.size()) {
                if (mList.get(pos + i).isTitle)
                    needShow = true;
            }
        }
        //判断是否需要偏移小布局，并为它偏移
        if (needShow && (view.getHeight() + view.getTop() < mTitleHight)) {
            //保存当前画布
            c.save();
            needOffset = true;
            // Example: title height 50, item height 120, item top -90 gives a visible bottom of 30
            // < 50, so the canvas moves by 30 - 50 = -20 and the title's bottom lines up with the
            // item's bottom edge.
            c.translate(0, (view.getHeight() + view.getTop()) - mTitleHight);
        }
        //绘制View
        View superView = mLayoutInflater.inflate(R.layout.public_sticky_title, parent, false);
        ((TextView) superView.findViewById(R.id.title_textview)).setText(entity.title);
        // Inflating with the parent gives the view params from its XML; if none come back,
        // match_parent width and wrap_content height are used.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) superView.getLayoutParams();
        if (param == null) {
            param = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            superView.setLayoutParams(param);
        }
        superView.setLayoutParams(param);

        // match_parent gives exactly the parent's width minus horizontal padding, wrap_content
        // gives at most that width, and anything else gives exactly param.width.
        int width = param.width == RecyclerView.LayoutParams.MATCH_PARENT ? View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY) :
                param.width == RecyclerView.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST) : View.MeasureSpec.makeMeasureSpec(param.width, View.MeasureSpec.EXACTLY);
        // match_parent and wrap_content use the parent's height minus vertical padding; any fixed
        // height is measured as exactly mTitleHight, not param.height.
        int height = param.height == RecyclerView.LayoutParams.MATCH_PARENT ? View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY) :
                param.height == RecyclerView.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST) : View.MeasureSpec.makeMeasureSpec(mTitleHight, View.MeasureSpec.EXACTLY);
        superView.measure(width, height);

        // Places the title at the parent's padded top-left corner, before any canvas translation
        // applies.
        superView.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + superView.getMeasuredWidth(),
                parent.getPaddingTop() + superView.getMeasuredHeight());

        // The view is only painted onto the canvas and is never attached to the hierarchy, so it
        // receives no touches.
        superView.draw(c);

        // restore is paired with the save that happens only when the canvas was translated.
        if (needOffset) {
            c.restore();
        }

        // The listener fires only when the top section changes, not on every frame; entity.tag
        // must be non-null here.
        if(currentTag != entity.tag.section){
            currentTag = entity.tag.section;
            if(listener != null && notify) {
                listener.changeTo(currentTag);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

}
