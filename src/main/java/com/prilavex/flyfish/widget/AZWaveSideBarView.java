package com.prilavex.flyfish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index. Touching or dragging over it reports the letter under the finger; the
 * touched letter is drawn larger, shifted left, in the accent colour.
 */
public class AZWaveSideBarView extends View {
    private List<String> letters = new ArrayList<>();
    private OnLetterChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected = -1;

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    public AZWaveSideBarView(Context context) {
        super(context);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        selected = -1;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.size() == 0) return;
        float density = getResources().getDisplayMetrics().density;
        float itemHeight = (float) getHeight() / letters.size();
        float textSize = Math.min(itemHeight * 0.8f, 12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < letters.size(); i++) {
            boolean sel = i == selected;
            paint.setColor(CommonUtil.getColor(sel ? R.color.colorTextRed : R.color.gray_normal));
            paint.setTextSize(sel ? textSize * 1.5f : textSize);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float x = getWidth() / 2f - (sel ? getWidth() / 4f : 0);
            float y = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.size() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / getHeight() * letters.size());
                index = Math.max(0, Math.min(letters.size() - 1, index));
                if (index != selected) {
                    selected = index;
                    if (listener != null) listener.onLetterChange(letters.get(index));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
