/*
 * Gives BasePullToRefresh a plain FrameLayout, built from the same context and attributes, as its
 * refreshable content. createRefreshableView stores the new layout in frameLayout, and
 * getRefreshableView returns that stored field, so it is null until createRefreshableView has run.
 */
package com.tencent.gamebible.personalcenter.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;

public class PullToRefreshLayout extends BasePullToRefresh{


    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        FrameLayout v = createFrameLayout(context, attrs);
        return v;
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    @Override
    public FrameLayout getRefreshableView() {
        return frameLayout;
    }


    FrameLayout frameLayout;
    /**
     * An override must still assign frameLayout, because getRefreshableView returns the field and
     * not the value handed back here.
     */
    protected FrameLayout createFrameLayout(Context context, AttributeSet attrs) {
        frameLayout = new FrameLayout(context, attrs);
        return frameLayout;
    }
}
