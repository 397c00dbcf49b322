/*
 * Calls performLoadMore on the inner recycler view's owner when the wrapper adapter reports
 * onChanged. Item-range notifications go to other callbacks that are not overridden, so they
 * trigger nothing here.
 */
package com.tencent.component.ui.widget.pulltorefresh.loadmoreview;

import android.support.v7.widget.RecyclerView;

class RecyclerDataObserver extends RecyclerView.AdapterDataObserver {
    final LoadMoreRecyclerView.LoadMoreInnerRecyclerView owner;

    RecyclerDataObserver(LoadMoreRecyclerView.LoadMoreInnerRecyclerView owner) {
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
