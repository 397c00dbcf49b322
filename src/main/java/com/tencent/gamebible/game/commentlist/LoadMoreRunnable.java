/*
 * Delayed task that reports exposure with method 1 on the PictextCommentList behind a
 * LoadCommentListCallback.
 */
package com.tencent.gamebible.game.commentlist;

class LoadMoreRunnable implements Runnable {

    final LoadCommentListCallback owner;

    LoadMoreRunnable(LoadCommentListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.reportExposure(1);
    }
}
