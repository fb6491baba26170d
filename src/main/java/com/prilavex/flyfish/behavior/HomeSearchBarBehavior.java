/*
 * Marks the toolbar's nav layout selected once a LinearLayout sibling, which layoutDependsOn makes
 * the dependency, moves above a threshold set below its largest recorded Y.
 */
package com.prilavex.flyfish.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.prilavex.flyfish.R;

public class HomeSearchBarBehavior extends CoordinatorLayout.Behavior<Toolbar> {
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        return dependency instanceof LinearLayout;
    }

    public HomeSearchBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // 滚动的y值用于判断开始变色和结束变色
    private int mStartY ;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child, View dependency) {

        Log.d("tag","滚动"+dependency.getY());
        // mStartY only grows from zero, keeping the largest Y seen so far.
        if (mStartY < dependency.getY()){
            mStartY = (int)dependency.getY();
        }

        // Integer math: with width 375 the offset is 286, so the threshold is mStartY minus 18; at
        // mStartY 500, any Y below 482 selects.
        if (mStartY > 0 && dependency.getY() <mStartY - dependency.getWidth()*286/375+268) {
            child.findViewById(R.id.ll_nav).setSelected(true);
        } else {
            child.findViewById(R.id.ll_nav).setSelected(false);
        }

        return true;
    }
}
