/*
 * Builds a horizontally scrolling row of category tabs from a list of entities, spaces them to
 * fill the measured width, and tracks which tab is selected. onMeasure stores the width that
 * setTags later divides among the tabs. views holds the tabs in input order, so an index names the
 * same tab in clicks, in the listener and in selectItem. A click only reports its index through
 * ProductToolClickListener. selectItem marks a tab selected and, after a delay, scrolls the row so
 * that tab sits near the middle.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ProductCategoryEntity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductToolView extends LinearLayout {
    private Context context;
    /**
     * Last measured width in pixels. It stays 0 until the first measure pass, so setTags called
     * before then always falls back to the minimum tab margin.
     */
    private int width;
    private List<LinearLayout> views = new ArrayList<>();
    private HorizontalScrollView scorller;
    private LinearLayout container;
    private ProductToolClickListener listener;


    public ProductToolView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ProductToolView(Context context, AttributeSet attrs) {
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
        LayoutUtil.inflate(context, R.layout.public_product_tool, this, true);
        scorller = (HorizontalScrollView) findViewById(R.id.h_scroll);
        container = (LinearLayout) findViewById(R.id.container);

    }


    /**
     * A space above zero only switches to the tab layout with a subtitle and adds dividers between
     * tabs. Its value is not otherwise used.
     */
    public void setTags(List<ProductCategoryEntity> titles,int space) {
        // Old tabs are removed from both the list and the container before new ones are added.
        views.clear();
        container.removeAllViews();
        if (titles.isEmpty()) {
            return;
        }
        float txtLenth = 0;
        for (int i = 0; i < titles.size(); i++) {
            LinearLayout title = (LinearLayout) LayoutUtil.inflate(context, R.layout.public_product_tool_txt);
            if(space>0) {
                title = (LinearLayout) LayoutUtil.inflate(context, R.layout.public_product_tool_txt2);
            }
            title.setTag(i);
            TextView tv_title = (TextView) title.findViewById(R.id.tv_title);
            // Entries with an id of 0 or less show a fixed label instead of their name.
            tv_title.setText(titles.get(i).id>0?titles.get(i).name:"推荐");
            if(space>0) {
                TextView tv_des = (TextView) title.findViewById(R.id.tv_sub_title);
                tv_des.setText(titles.get(i).description);
            }
            container.addView(title);
            if(space>0){
                if(i<titles.size()-1) {
                    // Dividers go only between tabs, so n tabs get n-1 dividers, each 1dp wide and
                    // 16dp tall and pushed down 16dp.
                    View divider = new View(context);
                    divider.setBackgroundColor(Color.parseColor("#e5e5e5"));
                    LayoutParams padding = new LayoutParams(LayoutUtil.dip2px(context, 1), LayoutUtil.dip2px(context, 16));
                    padding.setMargins(0, LayoutUtil.dip2px(context, 16), 0, 0);
                    container.addView(divider, padding);
                }
            }
            // Width is estimated as text size times character count, e.g. a 2-character title at
            // 42px adds 84px. Subtitles and dividers are not counted.
            txtLenth += tv_title.getTextSize() * tv_title.getText().length();
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index comes back from the tag set above. The tab is not selected here,
                    // so the listener decides whether to call selectItem.
                    int index = Integer.parseInt(view.getTag().toString());
                    if (listener != null) {
                        listener.selectIndex(index);
                    }

                }
            });
            views.add(title);
        }
        // Leftover width is split into one margin on each side of every tab.
        int space2 = (int) (width - txtLenth - CommonUtil.getDimen(R.dimen.dividerHeight3) * 2) / (titles.size() * 2);
        int minSpace = CommonUtil.getDimen(R.dimen.dividerHeight);
        // The cast truncates the leftover before integer division. For example, width 1080, text
        // estimate 336 and a dividerHeight3 of 30px give (1080-336-60)/8 = 85px per side for four
        // tabs. A smaller or negative result is raised to the dividerHeight size.
        space2 = space2 < minSpace ? minSpace : space2;
        for (int j = 0; j < views.size(); j++) {
            // Margins are changed on the params the container already holds, so they apply at the
            // next layout pass.
            LayoutParams padding = (LayoutParams) views.get(j).getLayoutParams();
            padding.setMargins(space2, 0, space2, 0);
        }
        // The list is non-empty here, so index 0 exists.
        selectItem(0);
    }

    private LinearLayout selTxt;


    /**
     * index must lie within views or views.get throws. The previous tab is deselected first, so
     * only one tab stays selected.
     */
    public void selectItem(int index) {
        if (selTxt != null) {
            selTxt.setSelected(false);
        }
        selTxt = views.get(index);
        selTxt.setSelected(true);
        // The Handler uses the calling thread's looper, and the runnable reads selTxt when it
        // runs, so several quick calls all scroll to the latest tab. The 300 ms wait lets
        // positions from a fresh setTags be laid out first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The rectangle spans one screen width centred on the tab. With a 1080px screen
                // and a 200px tab at left 900, space is 440 and the rect runs from 460 to 1540, so
                // the scroll view brings the tab to the middle as far as its range allows.
                int space = (LayoutUtil.getSreenWidth(context) - selTxt.getWidth()) / 2;
                scorller.requestChildRectangleOnScreen(container, new Rect(selTxt.getLeft() - space, 0, selTxt.getRight() + space, 20), false);
            }
        }, 300);

    }

    public void setProductToolClickListener(ProductToolClickListener listener) {
        this.listener = listener;
    }


    public interface ProductToolClickListener {
        void selectIndex(int index);
    }


}
