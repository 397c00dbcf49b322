/*
 * Reports the content as ready only when the inner list is scrolled fully to its top: it has
 * children, its first visible row is position 0, and that row's top is not above the list's top
 * padding. An empty list is never ready.
 */
package com.tencent.gamebible.game.gamedetail;

import com.tencent.gamebible.widget.StickyLayout;

class StickyTopChecker implements StickyLayout.ContentReadyListener {

    final GameDetailActivity activity;

    StickyTopChecker(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isContentReady() {
        return activity.mListView.getInnerListView().getChildCount() > 0
                && activity.mListView.getInnerListView().getFirstVisiblePosition() == 0
                && activity.mListView.getInnerListView().getChildAt(0).getTop() >= activity.mListView.getInnerListView().getPaddingTop();
    }
}
