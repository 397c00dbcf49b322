/*
 * A pull-to-refresh list whose content is a PinnedHeaderListContentView. createContentView
 * delegates to createPinnedHeaderListView, and the constructors only pass their arguments to
 * PullToRefreshBaseListView.
 */
package com.tencent.component.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.pulltorefresh.base.RefreshContentView;

public class PinnedHeaderPullToRefreshListView extends PullToRefreshBaseListView {

    @Override
    protected RefreshContentView createContentView(Context context, AttributeSet attrs) {
        return createPinnedHeaderListView(context, attrs);
    }

    public PinnedHeaderPullToRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PinnedHeaderPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderPullToRefreshListView(Context context) {
        super(context);
    }

    /**
     * Overriding this swaps in another BaseListContentView without changing createContentView.
     */
    protected BaseListContentView createPinnedHeaderListView(Context context,
            AttributeSet attrs) {
        return new PinnedHeaderListContentView(context, attrs);
    }

}
