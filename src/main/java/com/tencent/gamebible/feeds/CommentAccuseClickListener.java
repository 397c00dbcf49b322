/*
 * Sheet-item handler added by addCommentAdminActions for role id 3. A click opens
 * showDeleteCommentConfirm with the stored ids, position and label.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

class CommentAccuseClickListener implements View.OnClickListener {

    final PictextActionDialogs owner;
    final long uid;
    final long commentId;
    final int position;
    final String text;

    CommentAccuseClickListener(PictextActionDialogs owner, long uid, long commentId, int position, String text) {
        this.owner = owner;
        // Holds the post id despite the field name: addCommentAdminActions passes pid here, and
        // showDeleteCommentConfirm takes it as its first, pid, argument.
        this.uid = uid;
        this.commentId = commentId;
        this.position = position;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        owner.showDeleteCommentConfirm(uid, commentId, position, text);
    }
}
