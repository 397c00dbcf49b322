/*
 * Centered row of indicator dots. setDotCount rebuilds the row with one ImageView per dot, each
 * wrapped in a FrameLayout padded horizontally, and selects the first dot. setCurrentDot then
 * moves the selected state. The drawable resource is applied when dots are created, so
 * setDotDrawable must be called before setDotCount to take effect. Dots are 8 dp square with 6 dp
 * padding on each side, giving 12 dp between neighbouring dots.
 */
package com.tencent.gamebible.pictext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.component.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 指示点控件
 */
public class DotView extends LinearLayout {
    static final String TAG = DotView.class.getSimpleName();

    private int dotDrawableRes;
    private List<View> dots;
    private int dotPadding;
    private int dotSize;

    public DotView(Context context) {
        super(context);
        init();
    }

    public DotView(Context context, AttributeSet as) {
        super(context, as);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        dotSize = DisplayUtils.dpToPx(getContext(), 8.0F);
        dotPadding = DisplayUtils.dpToPx(getContext(), 6.0F);
        // dots mirrors the ImageViews in display order, and setCurrentDot indexes into it.
        dots = new ArrayList<>();
    }

    public void setDotDrawable(int drawableRes) {
        dotDrawableRes = drawableRes;
    }

    public void setDotCount(int count) {
        Log.v(TAG, "setDotCount:" + count);
        // A zero or negative count leaves the existing dots untouched instead of clearing them.
        if (count > 0) {
            removeAllViews();
            dots.clear();
            // One params object is shared by every dot, since all dots use the same size.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(dotSize, dotSize);

            for (int i = 0; i < count; i++) {
                ImageView view = new ImageView(getContext());
                view.setBackgroundResource(dotDrawableRes);
                dots.add(view);

                FrameLayout layout = new FrameLayout(getContext());
                layout.setPadding(dotPadding, 0, dotPadding, 0);
                layout.addView(view, lp);

                addView(layout);
            }

            if (dots.size() > 0) {
                dots.get(0).setSelected(true);
            }
        }
    }

    public void setCurrentDot(int pos) {
        // Out-of-range positions are ignored, which includes any position when no dots have been
        // created yet.
        if (pos >= dots.size() || pos < 0) {
            return;
        }

        // 先清除所有选中状态
        for (int i = 0; i < dots.size(); i++) {
            ((ImageView) dots.get(i)).setSelected(false);
        }
        ((ImageView) dots.get(pos)).setSelected(true);
    }
}
