/*
 * Draws a marker drawable over one corner of the async image view, after the image, with a size
 * and corner chosen by the caller. Each setter invalidates the view, so the change shows on the
 * next draw.
 */
package com.tencent.component.ui.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * An AsyncImageView with a marker drawn over one of its corners.
 */
public class AsyncMarkImageView extends AsyncImageView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;

    private Drawable marker;
    /**
     * Bottom-right unless set otherwise.
     */
    private int markerPosition = POSITION_BOTTOM_RIGHT;
    private int markerWidth = -1;
    private int markerHeight = -1;
    private boolean markerVisible = true;

    public AsyncMarkImageView(Context context) {
        super(context);
    }

    public AsyncMarkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncMarkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarker(int resId) {
        setMarker(resId != 0 ? getResources().getDrawable(resId) : null);
    }

    public void setMarkerPosition(int position) {
        this.markerPosition = position;
        invalidate();
    }

    /**
     * -1 takes the marker's own size.
     */
    public void setMarkerSize(int width, int height) {
        this.markerWidth = width;
        this.markerHeight = height;
        invalidate();
    }

    public void setMarkerVisible(boolean visible) {
        this.markerVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (marker == null || !markerVisible)
            return;
        // Any size of zero or less, not just -1, falls back to the marker's intrinsic size.
        int w = markerWidth > 0 ? markerWidth : marker.getIntrinsicWidth();
        int h = markerHeight > 0 ? markerHeight : marker.getIntrinsicHeight();
        // A position outside the four constants matches neither right nor bottom, so it puts the
        // marker top-left.
        boolean right = markerPosition == POSITION_TOP_RIGHT || markerPosition == POSITION_BOTTOM_RIGHT;
        boolean bottom = markerPosition == POSITION_BOTTOM_LEFT || markerPosition == POSITION_BOTTOM_RIGHT;
        // A 200 by 100 view with a 40 by 20 bottom-right marker gives bounds (160, 80, 200, 100).
        int left = right ? getWidth() - w : 0;
        int top = bottom ? getHeight() - h : 0;
        marker.setBounds(left, top, left + w, top + h);
        marker.draw(canvas);
    }
}
