/*
 * Decorates a RecyclerView driven by an AZBaseAdapter: getItemOffsets reserves a title strip above
 * each row whose letter differs from the row before it, and onDraw paints that strip and the
 * letter into the reserved space. Both steps use isGroupStart, so the offsets and the drawing
 * always agree.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.prilavex.flyfish.ui.adapter.AZBaseAdapter;

/**
 * Draws a letter title above the first row of each letter group of an AZBaseAdapter list.
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    private TitleAttributes mAttributes;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        mAttributes = attributes;
        mPaint.setTextSize(attributes.textSize);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position gives -1, for which getLetter returns null, so no space
        // is reserved.
        outRect.set(0, isGroupStart(parent, parent.getChildAdapterPosition(view)) ? mAttributes.itemHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isGroupStart(parent, position)) continue;
            // The strip ends at the child's top minus its top margin, so it sits in the offset
            // area above the margin rather than over the row.
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            int top = bottom - mAttributes.itemHeight;
            mPaint.setColor(mAttributes.backgroundColor);
            c.drawRect(left, top, right, bottom, mPaint);
            mPaint.setColor(mAttributes.textColor);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // fm.top is negative, so this centres the text: with itemHeight 84, fm.top -40 and
            // fm.bottom 10 the baseline is top+57, and the glyphs span top+17 to top+67 around the
            // middle at 42.
            float baseline = top + (mAttributes.itemHeight - fm.bottom - fm.top) / 2;
            c.drawText(getLetter(parent, position), left + mAttributes.textPadding, baseline, mPaint);
        }
    }

    private String getLetter(RecyclerView parent, int position) {
        // Any other adapter, or position -1, yields null, which isGroupStart treats as no title.
        if (position < 0 || !(parent.getAdapter() instanceof AZBaseAdapter)) return null;
        return ((AZBaseAdapter) parent.getAdapter()).getSortLetters(position);
    }

    private boolean isGroupStart(RecyclerView parent, int position) {
        String letter = getLetter(parent, position);
        // If position 0 has no letter and positions 1 to 3 have A, A, B, titles go at 1 and 3: 1
        // differs from the null before it, 2 equals A, 3 differs from A.
        return letter != null && (position == 0 || !letter.equals(getLetter(parent, position - 1)));
    }

    /**
     * Title bar look: height, text size and padding in pixels, and colours.
     */
    public static class TitleAttributes {
        public int itemHeight;
        public int textPadding;
        public float textSize;
        public int backgroundColor = Color.parseColor("#F2F2F2");
        public int textColor = Color.parseColor("#666666");

        public TitleAttributes(Context context) {
            // dp converts by screen density and the cast truncates: at density 3, 28dp is 84px and
            // 15dp is 45px.
            itemHeight = (int) dp(context, 28);
            textPadding = (int) dp(context, 15);
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        }

        private static float dp(Context context, float value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }
}
