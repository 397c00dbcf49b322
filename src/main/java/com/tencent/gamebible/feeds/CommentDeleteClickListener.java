/*
 * Sheet-item handler for the current user's own comment in showCommentOwnerMenu. A click passes
 * the post id, the comment's comment_id, the index and the item label to showAccuseCommentConfirm.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;

class CommentDeleteClickListener implements View.OnClickListener {
    final PictextActionDialogs owner;
    final long uid;
    final TPictextCommentInfo info;
    final int position;
    final String text;

    CommentDeleteClickListener(PictextActionDialogs owner, long uid, TPictextCommentInfo info, int position, String text) {
        this.owner = owner;
        this.uid = uid;
        this.info = info;
        this.position = position;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // comment_id is read from the held info object at click time, not when the item was built.
        owner.showAccuseCommentConfirm(uid, info.comment_id, position, text);
    }
}
