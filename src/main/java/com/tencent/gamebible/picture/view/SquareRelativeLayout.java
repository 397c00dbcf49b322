/*
 * RelativeLayout whose content area is as tall as it is wide: the width comes from the parent's
 * spec and the height is derived from it, and the height spec is ignored.
 */
package com.tencent.gamebible.picture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        // This first setMeasuredDimension only makes getMeasuredWidth available; the final
        // super.onMeasure with exact specs replaces it.
        setMeasuredDimension(width, height);

        // Example: a width of 300 with 10 px padding on each side and 5 px at top and bottom gives
        // a 280 content width and a 290 total height, so the content area is 280x280.
        int childWidthSize = getMeasuredWidth();
        childWidthSize -= (getPaddingLeft() + getPaddingRight());
        // 高度和宽度一样
        int childHeightSize = childWidthSize + getPaddingBottom() + getPaddingTop();
        // Child View被给予的高度和宽度
        childWidthSize = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        childHeightSize = View.MeasureSpec.makeMeasureSpec(childHeightSize, View.MeasureSpec.EXACTLY);
        // 重新进行测量
        super.onMeasure(childWidthSize, childHeightSize);
    }
}
