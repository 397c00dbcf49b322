/*
 * Calls performLoadMore on the list's owner each time the adapter reports onChanged. onInvalidated
 * is not overridden, so invalidation triggers nothing here.
 */
package com.tencent.component.ui.widget.pulltorefresh.loadmoreview;

import android.database.DataSetObserver;

class ListViewDataObserver extends DataSetObserver {
    final DefaultLoadMoreListView.LoadMoreInnerListView owner;

    ListViewDataObserver(DefaultLoadMoreListView.LoadMoreInnerListView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if (owner.owner != null) {
            owner.owner.performLoadMore();
        }
    }
}
