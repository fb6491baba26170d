/*
 * Shows a horizontally scrolling row of date tabs, each with a day number and a weekday, spaced to
 * fill the measured width. onMeasure stores the width, and setTags rebuilds the tabs in input
 * order and selects the first one. A click only reports its index through RaceHeaderClickListener.
 * selectItem marks one tab, enlarges its text and, after a delay, scrolls it toward the centre.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.RaceHeaderEntity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛结果头部日期
 */
public class RaceHeaderView extends LinearLayout {
    private Context context;
    /**
     * Last measured width. It stays 0 until measured, in which case the spacing falls back to the
     * minimum margin.
     */
    private int width;
    private List<LinearLayout> views = new ArrayList<>();
    private HorizontalScrollView scorller;
    private LinearLayout container;
    private RaceHeaderClickListener listener;


    public RaceHeaderView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RaceHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
    }

    public void initView() {
        LayoutUtil.inflate(context, R.layout.public_race_tool, this, true);
        scorller = (HorizontalScrollView) findViewById(R.id.h_scroll);
        container = (LinearLayout) findViewById(R.id.container);
    }


    /**
     * Old views are removed from the container along with views, so repeated calls replace the tabs
     * and clicked indexes line up with selectItem.
     */
    public void setTags(List<RaceHeaderEntity> titles) {
        views.clear();
        container.removeAllViews();
        float txtLenth = 0;
        for (int i = 0; i < titles.size(); i++) {
            LinearLayout title = (LinearLayout) LayoutUtil.inflate(context, R.layout.public_race_header);
            title.setTag(i);
            TextView tv_title = (TextView) title.findViewById(R.id.tv_title);
            tv_title.setText(String.valueOf(titles.get(i).day));
            TextView tv_sub_title = (TextView) title.findViewById(R.id.tv_sub_title);
            tv_sub_title.setText(titles.get(i).week);
            LayoutUtil.setTypeface(tv_title,context);
            container.addView(title);
            // The estimate uses the inflated text size, before selectItem enlarges any tab.
            txtLenth += tv_title.getTextSize() * tv_title.getText().length();
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is read back from the tag. Selection is left to the listener,
                    // which may call selectItem.
                    int index = Integer.parseInt(view.getTag().toString());
                    if (listener != null) {
                        listener.selectIndex(index);
                    }

                }
            });
            views.add(title);
        }
        // An empty list leaves no tabs to space or select.
        if (views.isEmpty()) {
            return;
        }
        // The cast truncates before integer division. For example, width 720, six 2-character days
        // at 20px (estimate 240) and 24px for twice dividerHeight3 give (720-240-24)/12 = 38px per
        // side, raised to dividerHeight if smaller.
        int space = (int) (width - txtLenth - CommonUtil.getDimen(R.dimen.dividerHeight3) * 2) / (titles.size() * 2);
        int minSpace = CommonUtil.getDimen(R.dimen.dividerHeight);
        space = space < minSpace ? minSpace : space;
        for (int j = 0; j < views.size(); j++) {
            LayoutParams padding = (LayoutParams) views.get(j).getLayoutParams();
            padding.setMargins(space, 0, space, 0);
        }
        selectItem(0);
    }

    private LinearLayout selTxt;


    /**
     * index must lie within views or views.get throws.
     */
    public void selectItem(int index) {
        if (selTxt != null) {
            // The previous tab is returned to 15sp and 25sp, because setTextSize(float) takes sp.
            selTxt.setSelected(false);
            ((TextView)selTxt.findViewById(R.id.tv_sub_title)).setTextSize(15);
            ((TextView)selTxt.findViewById(R.id.tv_title)).setTextSize(25);
        }
        selTxt = views.get(index);
        // The selected tab grows to 17sp and 30sp, which can widen it after setTags has computed
        // the spacing.
        selTxt.setSelected(true);
        ((TextView)selTxt.findViewById(R.id.tv_sub_title)).setTextSize(17);
        ((TextView)selTxt.findViewById(R.id.tv_title)).setTextSize(30);
        // The runnable reads selTxt when it fires, so quick repeated calls all scroll to the
        // latest tab. The 300 ms wait lets fresh positions be laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A rectangle one screen wide centred on the tab makes the scroll view bring that
                // tab toward the middle.
                int space = (LayoutUtil.getSreenWidth(context) - selTxt.getWidth()) / 2;
                scorller.requestChildRectangleOnScreen(container, new Rect(selTxt.getLeft() - space, 0, selTxt.getRight() + space, 20), false);
            }
        }, 300);

    }

    public void setRaceHaderClickListener(RaceHeaderClickListener listener) {
        this.listener = listener;
    }


    public interface RaceHeaderClickListener {
        void selectIndex(int index);
    }

}
