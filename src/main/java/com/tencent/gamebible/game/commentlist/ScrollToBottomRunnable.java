/*
 * Delayed task that smooth-scrolls row 1 so its top sits the first visible child's height above
 * the bottom of the list view, over 10 ms.
 */
package com.tencent.gamebible.game.commentlist;

class ScrollToBottomRunnable implements Runnable {

    final LoadCommentListCallback owner;

    ScrollToBottomRunnable(LoadCommentListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int top = owner.owner.listView.getInnerListView().getChildAt(0).getHeight();
        int screenHeight = owner.owner.listView.getHeight();
        owner.owner.listView.getInnerListView().smoothScrollToPositionFromTop(1,
                screenHeight - top, 10);
    }
}
