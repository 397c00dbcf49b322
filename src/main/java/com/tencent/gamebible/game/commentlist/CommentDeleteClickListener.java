/*
 * Click handler for the delete item in the action sheet shown on the user's own comment. It sends
 * a delete for that comment through the fragment's requester and then shows the loading dialog.
 */
package com.tencent.gamebible.game.commentlist;

import android.view.View;

class CommentDeleteClickListener implements View.OnClickListener {

    final CommentReplyLoginListener owner;

    CommentDeleteClickListener(CommentReplyLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.adapter.commentRequester.deleteComment(owner.comment.comment_id,
                owner.adapter.feedId, 0, owner.adapter.deleteCallback);
        owner.adapter.loadingDialog.show();
    }

}
