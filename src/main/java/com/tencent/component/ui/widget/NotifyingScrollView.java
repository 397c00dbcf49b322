/*
 * A ScrollView that reports each scroll-position change to one optional listener. On versions
 * before Honeycomb it also draws no top or bottom fading edge. hideFadingEdge starts true and
 * nothing in this class changes it.
 */
package com.tencent.component.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NotifyingScrollView extends ScrollView {

    private OnScrollChangedListener scrollChangedListener;

    private boolean hideFadingEdge = true;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldL, int oldT) {
        // Super runs first, so the view's own scroll handling is done before the listener hears
        // about the change.
        super.onScrollChanged(l, t, oldL, oldT);

        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(this, l, t, oldL, oldT);
        }
    }

    /**
     * Only one listener is kept: each call replaces the previous one, and null stops
     * notifications.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // A strength of 0 draws no edge; on Honeycomb and later the platform value is used.
        if (hideFadingEdge && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return 0.0f;
        } else {
            return super.getTopFadingEdgeStrength();
        }
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        if (hideFadingEdge && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return 0.0f;
        } else {
            return super.getBottomFadingEdgeStrength();
        }
    }

    /**
     * who is the scroll view that moved; l/t are the new scroll offsets and oldl/oldt the previous
     * ones.
     */
    public static interface OnScrollChangedListener {
        public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }
}
