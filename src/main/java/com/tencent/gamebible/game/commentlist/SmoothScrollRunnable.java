/*
 * Delayed task that smooth-scrolls the comment list so the row at position ends 10 dp below the
 * list top, over 10 ms. LoadCommentListCallback posts it 50 ms after calling setSelection.
 */
package com.tencent.gamebible.game.commentlist;

import com.tencent.component.utils.DisplayUtils;

class SmoothScrollRunnable implements Runnable {

    final LoadCommentListCallback owner;
    final int position;

    SmoothScrollRunnable(LoadCommentListCallback owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        owner.owner.listView.getInnerListView().smoothScrollToPositionFromTop(position,
                DisplayUtils.dpToPx(10.0F), 10);
    }
}
