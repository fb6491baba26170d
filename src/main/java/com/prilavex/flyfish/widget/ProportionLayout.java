/*
 * Measures itself to a fixed width-to-height ratio: one side comes from the parent's measure spec,
 * the other is derived from it, and children are then measured against that exact size. A ppFix of
 * 0, the default, keeps the width; any other value keeps the height. The ratio and ppFix are read
 * from XML attributes, while setProportion changes only the ratio.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilavex.flyfish.R;

public class ProportionLayout extends RelativeLayout {

    /**
     * Ratio terms. Whichever one serves as the divisor, ppWidth when ppFix is 0 and ppHeight
     * otherwise, must not be 0.
     */
    private int ppWidth = 1;
    private int ppHeight = 1;
    private int ppFix = 0;

    public ProportionLayout(Context context) {
        super(context);
    }

    public ProportionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProportionLayout);
        ppWidth = a.getInt(R.styleable.ProportionLayout_ppWidth, 1);
        ppHeight = a.getInt(R.styleable.ProportionLayout_ppHeight, 1);
        ppFix = a.getInt(R.styleable.ProportionLayout_ppFix, 0);
        Log.d("tag", ppWidth + "/" + ppHeight);
    }

    /**
     * Set the width to height proportion used when measuring.
     *
     * @param width
     * @param height
     */
    public void setProportion(int width, int height) {
        // Takes effect on the next measure pass; this method does not request one itself.
        ppWidth = width;
        ppHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec size for EXACTLY and AT_MOST, and 0 for UNSPECIFIED.
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        int heightSize = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);

        int finalWidth = getMeasuredWidth();
        int finalHeight = getMeasuredHeight();

        // Both parameters are reused only to hold the EXACTLY mode for the specs built below.
        widthMeasureSpec = MeasureSpec.EXACTLY;
        heightMeasureSpec = MeasureSpec.EXACTLY;
        if (ppFix == 0) {
            widthSize = MeasureSpec.makeMeasureSpec(finalWidth,
                    widthMeasureSpec);
            // For example, width 1080 at 16:9 gives a height of 1080*9/16 = 607, because integer
            // division drops the fraction.
            heightSize = MeasureSpec.makeMeasureSpec(finalWidth * ppHeight
                    / ppWidth, heightMeasureSpec);
        } else {
            widthSize = MeasureSpec.makeMeasureSpec(ppWidth * finalHeight
                    / ppHeight, widthMeasureSpec);
            heightSize = MeasureSpec.makeMeasureSpec(finalHeight,
                    heightMeasureSpec);
        }
        super.onMeasure(widthSize, heightSize);
    }
}
