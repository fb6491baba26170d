// Stand-in for com.aspsine.swipetoloadlayout.SwipeToLoadLayout: pulling down past a threshold while the
// target is at its top refreshes; scrolling to the end (or pulling up there) loads more.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private View target, header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true, loadMoreEnabled = true, refreshing, loadingMore;
    private float downY;
    private int drag; // 1 pulling down, -1 pulling up, 0 none
    private final int slop, threshold;
    private final RecyclerView.OnScrollListener scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dy > 0 && !rv.canScrollVertically(1) && !refreshing) setLoadingMore(true);
        }
    };

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (target == null && getChildCount() > 0) setTargetView(getChildAt(0));
    }

    public void setTargetView(View view) {
        if (target instanceof RecyclerView) ((RecyclerView) target).removeOnScrollListener(scroll);
        target = view;
        if (view instanceof RecyclerView) ((RecyclerView) view).addOnScrollListener(scroll);
    }

    public void setRefreshHeaderView(View view) {
        header = place(header, view, Gravity.TOP, refreshing);
    }

    public void setLoadMoreFooterView(View view) {
        footer = place(footer, view, Gravity.BOTTOM, loadingMore);
    }

    private View place(View old, View view, int gravity, boolean shown) {
        if (old != null) removeView(old);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        view.setVisibility(shown ? VISIBLE : GONE);
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setRefreshing(boolean on) {
        if (on == refreshing) return;
        refreshing = on;
        if (header != null) header.setVisibility(on ? VISIBLE : GONE);
        if (on && refreshListener != null) refreshListener.onRefresh();
    }

    public void setLoadingMore(boolean on) {
        if (on == loadingMore || on && !loadMoreEnabled) return;
        loadingMore = on;
        if (footer != null) footer.setVisibility(on ? VISIBLE : GONE);
        if (on && loadMoreListener != null) loadMoreListener.onLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    private boolean track(MotionEvent e) {
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == 0 && target != null && !refreshing && !loadingMore) {
                    if (dy > slop && refreshEnabled && !target.canScrollVertically(-1)) drag = 1;
                    else if (dy < -slop && loadMoreEnabled && !target.canScrollVertically(1)) drag = -1;
                }
                if (drag != 0) target.setTranslationY(drag > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag != 0) {
                    target.setTranslationY(0);
                    if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (drag > 0 && dy > threshold) setRefreshing(true);
                        else if (drag < 0 && -dy > threshold) setLoadingMore(true);
                    }
                }
                drag = 0;
                return false;
        }
        return drag != 0;
    }
}
