/*
 * Handles a confirmation dialog button by deleting a comment through the host, but only when the
 * stored text equals string resource iq.
 */
package com.tencent.gamebible.feeds;

import android.content.DialogInterface;

import com.tencent.gamebible.R;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final PictextActionDialogs host;
    final String text;
    final long firstId;
    final long secondId;
    final int index;

    ConfirmDialogClickListener(PictextActionDialogs host, String text, long firstId, long secondId, int index) {
        this.host = host;
        this.text = text;
        this.firstId = firstId;
        this.secondId = secondId;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        // The pressed button's position is ignored; any other text makes the click do nothing, and
        // firstId, secondId and index reach deleteComment unchanged.
        if (text.equals(host.context.getString(R.string.iq))) {
            host.deleteComment(firstId, secondId, index);
        }
    }
}
