/*
 * Sets up a ListView as the content of a LoadMoreHolder, attaches the load-more view from
 * createHelper as a list footer, and sends the list's scroll events through a single
 * ScrollForwarder. On each scroll state change the forwarder asks canLoadMore. canLoadMore decides
 * from the adapter count and the last visible row, and reversed and threshold move the cut-off.
 * addFooter and removeFooter share footerAdded, so the footer is never added twice at once.
 */
package com.tencent.component.ui.widget.pulltorefresh.loadmoreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tencent.component.ui.widget.pulltorefresh.LoadMoreDefaultFooterView;
import com.tencent.component.ui.widget.pulltorefresh.base.ContentLayout;
import com.tencent.component.ui.widget.pulltorefresh.base.LoadMoreHolder;

import unnamed.ScrollListenerHolder;

public abstract class AbstractLoadMoreListView extends LoadMoreHolder<ListView> {

    private boolean footerAdded = false;

    protected boolean reversed = false;

    protected int threshold = 0;

    private AbsListView.OnScrollListener scrollListener = new ScrollForwarder(this);

    public AbstractLoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    protected void initViews(Context context, AttributeSet attrs) {
        contentView.setOverScrollMode(ViewGroup.OVER_SCROLL_NEVER);

        contentView.setDivider(null);
        contentView.setDividerHeight(0);

        // helper must exist before addFooter, which does nothing while helper is null.
        helper = createHelper(context);

        addFooter();
        helper.setOnClickListener(new FooterClickListener(this));

        contentView.setId(android.R.id.list);
        // A holder's own setOnScrollListener only stores listeners, so the forwarder is installed
        // through the platform setter and passes events on to the stored ones.
        if (contentView instanceof ScrollListenerHolder) {
            ((ScrollListenerHolder) contentView).setOnScrollListenerSuper(scrollListener);
        } else {
            contentView.setOnScrollListener(scrollListener);
        }
    }

    @Override
    protected ContentLayout createHelper(Context context) {
        ContentLayout headerView = new LoadMoreDefaultFooterView(context);
        return headerView;
    }

    @Override
    public boolean canLoadMore() {
        if (!super.canLoadMore()) {
            return false;
        }
        int count = 0;
        if (contentView.getAdapter() != null) {
            count = contentView.getAdapter().getCount();
        }
        // The list's adapter count includes added footers, so a list that holds only the footer
        // counts as empty.
        if (count <= contentView.getFooterViewsCount()) {
            return false;
        }
        int last = contentView.getLastVisiblePosition();
        // With 20 rows and the footer, count is 21. Not reversed, it loads only once last reaches
        // 20, the footer row. Reversed with threshold 3, it loads once last reaches 18.
        if (reversed) {
            if (last < count - threshold) {
                return false;
            } else {
                return true;
            }
        } else {
            if (last < count - 1) {
                return false;
            } else {
                return true;
            }
        }
    }

    public void removeFooter() {
        if (helper != null && footerAdded) {
            footerAdded = false;

            contentView.removeFooterView(helper);
        }
    }

    public void addFooter() {
        if (helper != null && !footerAdded) {
            footerAdded = true;

            contentView.addFooterView(helper);
        }
    }
}
