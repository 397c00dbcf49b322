/*
 * Turns the reason picked in the report dialog into an accusation on the host, passing the
 * parent's commentId, the reason text, the comment info's comment_id and the position, in that
 * order.
 */
package com.tencent.gamebible.feeds;

import com.tencent.gamebible.pictext.ReportDialog;

class CommentReplyDialogCallback implements ReportDialog.OnReasonSelectedListener {
    final CommentReplyClickListener parent;

    CommentReplyDialogCallback(CommentReplyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onReasonSelected(String text) {
        parent.host.accusePictext(parent.commentId, text, parent.commentInfo.comment_id, parent.position);
    }
}
