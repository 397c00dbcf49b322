/*
 * Row of page dots: setDotCount rebuilds one ImageView per page, and setSelectDot paints the
 * selected dot dark and every other dot white.
 */
package com.lanvevan.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Represents a series of dots that indicate the position of pages in a paginated
 * view such as the smiley panel.
 *
 */
public class QQFaceFlipperDotCompoundView extends LinearLayout {

    public QQFaceFlipperDotCompoundView(Context context) {
        super(context);
    }

    public QQFaceFlipperDotCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotCount(int count) {
        // A zero or negative count leaves the existing dots as they are.
        if (count <= 0) return;
        this.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView img = (ImageView) (View.inflate(getContext(), QQFaceResources.Layout2.qqface_mgc_mmpage_control_image, null));
            addView(img);
        }
        // The new dots are inflated without a set image, so this call gives every dot its first
        // image.
        setSelectDot(0); // 默认选中第一个
    }

    private void setDotImage(int position, boolean selected) {
        if(position < 0 || position >= getChildCount()) return;
        ImageView dot = (ImageView) getChildAt(position);
        dot.setImageResource(
               selected ? QQFaceResources.Drawable2.qqface_dark_dot : QQFaceResources.Drawable2.qqface_white_dot);
    }

    public void setSelectDot(int position) {
        // An out-of-range position is ignored, so the previous selection stays on screen.
        if(position < 0 || position >= getChildCount()) return;
        for (int i = 0; i < getChildCount(); i++) {
            setDotImage(i, position == i);
        }
    }

}
