/*
 * Positive-button handler for the delete-picture dialog that removes the picture at the position
 * captured when the dialog was built.
 */
package com.tencent.gamebible.publish.controller;

import android.content.DialogInterface;

class DeletePicConfirmListener implements DialogInterface.OnClickListener {
    final PicsClickListener parent;
    final int position;

    DeletePicConfirmListener(PicsClickListener picsClickListener, int i) {
        parent = picsClickListener;
        position = i;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
        // removeImage ignores a position that is out of range by the time the button is pressed.
        PublishChannelPictextController.access$2100(parent.controller, position);
    }
}
