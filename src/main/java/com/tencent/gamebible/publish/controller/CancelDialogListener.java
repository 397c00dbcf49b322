/*
 * Negative-button handler for the delete-picture dialog built in PicsClickListener; it closes the
 * dialog and leaves the pictures unchanged.
 */
package com.tencent.gamebible.publish.controller;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final PicsClickListener parent;

    CancelDialogListener(PicsClickListener picsClickListener) {
        parent = picsClickListener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
        dialoginterface.cancel();
    }
}
