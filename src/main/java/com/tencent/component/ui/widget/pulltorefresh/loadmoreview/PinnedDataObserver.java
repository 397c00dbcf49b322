/*
 * Calls performLoadMore on the pinned list's owner each time the adapter reports onChanged.
 * Invalidation is not handled here.
 */
package com.tencent.component.ui.widget.pulltorefresh.loadmoreview;

import android.database.DataSetObserver;

class PinnedDataObserver extends DataSetObserver {
    final PinnedLoadMoreListView.PinnedLoadMoreInnerListView owner;

    PinnedDataObserver(PinnedLoadMoreListView.PinnedLoadMoreInnerListView owner) {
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
