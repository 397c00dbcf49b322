/*
 * A LinearLayoutManager whose scrolling can be switched off. While scrollEnabled is false both
 * canScroll methods return false, so RecyclerView ignores scroll gestures; otherwise the normal
 * orientation check applies.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * RecyclerViewPager 的layout manager，可禁止滚动
 */

public class PunchRecyclerLayoutMananger extends LinearLayoutManager {

    /**
     * Starts true; the activity clears it in collectListeners and PunchCardDialogCallback sets it
     * again on cancel.
     */
    private boolean scrollEnabled = true;

    public PunchRecyclerLayoutMananger(Context context) {
        super(context);
    }

    public PunchRecyclerLayoutMananger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public PunchRecyclerLayoutMananger(Context context, AttributeSet attrs, int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
