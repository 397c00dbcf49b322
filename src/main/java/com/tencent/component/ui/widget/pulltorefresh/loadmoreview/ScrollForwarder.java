/*
 * Serves as the one platform scroll listener of a load-more ListView. It runs the load-more check
 * on each scroll state change, then passes every state change and scroll event to the listeners
 * collected by a ScrollListenerHolder content view. When the content view is not such a holder,
 * nothing is forwarded.
 */
package com.tencent.component.ui.widget.pulltorefresh.loadmoreview;

import android.widget.AbsListView;

import java.util.ArrayList;

import unnamed.ScrollListenerHolder;

class ScrollForwarder implements AbsListView.OnScrollListener {
    final AbstractLoadMoreListView owner;

    ScrollForwarder(AbstractLoadMoreListView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The load-more check runs before any collected listener hears of the state change.
        if (owner.canLoadMore()) {
            owner.handleLoadMoreResult(false);
        }

        if (owner.contentView instanceof ScrollListenerHolder) {
            ArrayList<AbsListView.OnScrollListener> holders = ((ScrollListenerHolder) owner.contentView).getScrollListeners();
            if (holders != null) {
                // The live list is iterated directly, so a listener must not add another scroll
                // listener from inside a callback, or the ArrayList iterator throws.
                for (AbsListView.OnScrollListener holder : holders) {
                    holder.onScrollStateChanged(view, scrollState);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // No load-more check happens here; only state changes trigger loading.
        if (owner.contentView instanceof ScrollListenerHolder) {
            ArrayList<AbsListView.OnScrollListener> holders = ((ScrollListenerHolder) owner.contentView).getScrollListeners();
            if (holders != null) {
                for (AbsListView.OnScrollListener holder : holders) {
                    holder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        }
    }
}
