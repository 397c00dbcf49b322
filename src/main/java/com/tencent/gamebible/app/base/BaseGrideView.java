package com.tencent.gamebible.app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that sits inside scrolling lists and dialogs: it measures itself tall enough for all of
 * its rows, so the outer list scrolls instead of the grid.
 */
public class BaseGrideView extends GridView {

    public BaseGrideView(Context context) {
        super(context);
    }

    public BaseGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseGrideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
