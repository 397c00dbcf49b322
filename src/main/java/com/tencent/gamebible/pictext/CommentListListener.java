/*
 * Forwards comment-list load results to the detail activity. Success and failure both call
 * showContent, so the content appears whether or not the comments loaded.
 */
package com.tencent.gamebible.pictext;

import com.tencent.gamebible.game.commentlist.PictextCommentList;

/*package*/
class CommentListListener implements PictextCommentList.CommentLoadListener {
    final PictextDetailActivity activity;

    CommentListListener(PictextDetailActivity activity) {
        this.activity = activity;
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
