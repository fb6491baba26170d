/*
 * Draws a rounded gray track, a red fill for the ratio value/max, and the raw text "value/max"
 * centred in white. setValue stores the ratio and text and triggers a redraw through onDraw.
 */
package com.prilavex.flyfish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;

/**
 * Progress bar showing value/max with the text "value/max" on it.
 */
public class MySliderView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float progress;
    private String text = "";

    public MySliderView(Context context) {
        super(context);
    }

    public MySliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A max of 0 (or not a number) shows a full bar.
     */
    public void setValue(String value, String max) {
        float v = parse(value);
        float m = parse(max);
        // Example: "3" of "4" gives 0.75, "5" of "4" clamps to 1, and a negative value clamps to
        // 0.
        progress = m > 0 ? Math.max(0, Math.min(1f, v / m)) : 1f;
        // Uses the raw strings, so unparsable input still shows as typed.
        text = value + "/" + max;
        invalidate();
    }

    private static float parse(String s) {
        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            // Also covers null input, since Float.parseFloat throws for it.
            return 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 14 dp high; the width comes from the parent.
        int height = resolveSize((int) (14 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        paint.setColor(CommonUtil.getColor(R.color.colorTextGray));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        if (progress > 0) {
            paint.setColor(CommonUtil.getColor(R.color.colorTextRed));
            // At least h wide, so a tiny ratio still draws a full round end instead of a squashed
            // shape.
            rect.set(0, 0, Math.max(h, w * progress), h);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(h * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // the bar.
        canvas.drawText(text, w / 2, h / 2 - (fm.ascent + fm.descent) / 2, paint);
    }
}
