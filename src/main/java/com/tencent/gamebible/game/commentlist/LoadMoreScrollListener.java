/*
 * Scroll listener on a PictextCommentList's inner list that reports comment exposure with method 1
 * each time scrolling comes to rest. setupScrollListener installs it, replacing any listener set
 * earlier.
 */
package com.tencent.gamebible.game.commentlist;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final PictextCommentList owner;

    LoadMoreScrollListener(PictextCommentList owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (SCROLL_STATE_IDLE == scrollState) {
            owner.reportExposure(1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

}
