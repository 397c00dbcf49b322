/*
 * Checks for load-more each time a RecyclerView's scroll state changes. When canLoadMore agrees,
 * at least one child is laid out, and the last visible position has reached the last index, it
 * calls handleLoadMoreResult(false).
 */
package com.tencent.component.ui.widget.pulltorefresh.loadmoreview;

import android.support.v7.widget.RecyclerView;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    final LoadMoreRecyclerView recyclerView;

    RecyclerScrollListener(LoadMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The parameter is the scrolling RecyclerView and shadows the field; this.recyclerView is
        // the load-more holder.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        recyclerView.getChildAdapterPosition(
                recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        //检查加载更多
        int lastVisibleItemPosition = ((LoadMoreRecyclerView.LoadMoreInnerRecyclerView) this.recyclerView.contentView).getLastVisibleViewPostion();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        if (this.recyclerView.canLoadMore()) {
            // With totalItemCount 21, a last visible position of 20 passes and 19 does not.
            if (visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1) {
                this.recyclerView.handleLoadMoreResult(false);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
