/*
 * A pull-to-refresh list whose content is a plain ListContentView. createContentView delegates to
 * createListView, which subclasses can override to supply another ListContentView.
 */
package com.tencent.component.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.pulltorefresh.base.RefreshContentView;

public class PullToRefreshListView extends PullToRefreshBaseListView {

    @Override
    protected RefreshContentView createContentView(Context context, AttributeSet attrs) {
        return createListView(context, attrs);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context) {
        super(context);
    }

    /**
     * Hook that subclasses can override to return a customised ListContentView.
     */
    protected ListContentView createListView(Context context, AttributeSet attrs) {
        return new ListContentView(context, attrs);
    }

}
