// Stand-in for me.relex.photodraweeview.PhotoDraweeView: a Fresco view that shows a photo fitted to its
// bounds, reports single taps and, while zoomable, scales with a pinch (1x to 3x).
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private OnViewTapListener tapListener;
    private boolean zoomable = true;
    private float scale = 1f;
    private final GestureDetector taps;
    private final ScaleGestureDetector pinch;

    public PhotoDraweeView(Context context) {
        super(context);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) tapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                else performClick();
                return true;
            }
        });
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setPivotX(d.getFocusX());
                setPivotY(d.getFocusY());
                zoom(Math.max(1f, Math.min(3f, scale * d.getScaleFactor())));
                return true;
            }
        });
    }

    private void zoom(float s) {
        scale = s;
        setScaleX(s);
        setScaleY(s);
    }

    public void setPhotoUri(Uri uri) {
        setImageURI(uri);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) zoom(1f);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    /**
     * Unlike the library, there is no double-tap zoom and no dragging of a zoomed photo: a pinch
     * only scales the whole view about the fingers' focus, not the image inside it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (zoomable) pinch.onTouchEvent(e);
        taps.onTouchEvent(e);
        return true;
    }
}
