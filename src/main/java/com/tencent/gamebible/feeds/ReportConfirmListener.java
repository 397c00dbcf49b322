/*
 * Positive-button handler of showDeleteCommentConfirm that deletes a comment only when the
 * dialog's label equals R.string.td.
 */
package com.tencent.gamebible.feeds;

import android.content.DialogInterface;

import com.tencent.gamebible.R;

class ReportConfirmListener implements DialogInterface.OnClickListener {
    final PictextActionDialogs owner;
    final String text;
    final long uid, commentId;
    final int position;

    /**
     * Called with (cid, pid), so the uid field holds the comment id and commentId holds the post
     * id, and deleteComment receives them in that order.
     */
    ReportConfirmListener(PictextActionDialogs owner, String text, long uid, long commentId, int position) {
        this.owner = owner;
        this.text = text;
        this.uid = uid;
        this.commentId = commentId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The label check ties this dialog to the role-3 admin item; any other label makes the
        // click do nothing.
        if (text.equals(owner.context.getString(R.string.td))) {
            owner.deleteComment(uid, commentId, position);
        }
    }
}
