/*
 * Scroll listener for the comment list fragment that calls updateScrollHelper(1) each time
 * scrolling comes to rest. Per-frame scroll callbacks are ignored.
 */
package com.tencent.gamebible.game.commentlist;

import android.widget.AbsListView;

class CommentListScrollListener implements AbsListView.OnScrollListener {

    final CommentListFragment owner;

    CommentListScrollListener(CommentListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (SCROLL_STATE_IDLE == scrollState) {
            owner.updateScrollHelper(1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

}
