/*
 * Reveals the activity's content once the comment list finishes loading, whether the load
 * succeeded or failed, so a failed list never leaves the page hidden.
 */
package com.tencent.gamebible.pictext.videodetail;

import com.tencent.gamebible.game.commentlist.PictextCommentList;

class CommentListListener implements PictextCommentList.CommentLoadListener {
    final VideoDetailActivity activity;

    CommentListListener(VideoDetailActivity videoDetailActivity) {
        activity = videoDetailActivity;
    }

    @Override
    public void onLoadSucceeded() {
        activity.showContent();
    }

    @Override
    public void onLoadFailed() {
        activity.showContent();
    }
}
