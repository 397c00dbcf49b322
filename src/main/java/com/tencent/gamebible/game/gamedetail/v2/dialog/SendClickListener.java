/*
 * Routes taps on the send button to the dialog's publish method, which does its own checks on the
 * text and rating.
 */
package com.tencent.gamebible.game.gamedetail.v2.dialog;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final CommentPublicDialog dialog;

    SendClickListener(CommentPublicDialog commentPublicDialog) {
        dialog = commentPublicDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.publish();
    }
}
