/*
 * Opens a report dialog when a comment view is clicked. The ids, comment info and list position
 * captured at construction are read back by a CommentReplyDialogCallback once the user picks a
 * reason.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.pictext.ReportDialog;

class CommentReplyClickListener implements View.OnClickListener {
    final PictextActionDialogs host;
    final long commentId;
    final TPictextCommentInfo commentInfo;
    final int position;

    CommentReplyClickListener(PictextActionDialogs host, long commentId, TPictextCommentInfo commentInfo, int position) {
        this.host = host;
        this.commentId = commentId;
        this.commentInfo = commentInfo;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ReportDialog dialog = new ReportDialog(host.context);
        // A fresh dialog and callback are built on every click, so no state carries over between
        // clicks.
        dialog.setOnReasonSelectedListener(new CommentReplyDialogCallback(this));
        dialog.show();
    }
}
