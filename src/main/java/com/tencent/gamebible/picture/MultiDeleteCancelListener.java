/*
 * Negative button of the multi-picture delete dialog: it only cancels the dialog, so the gallery
 * and the current page stay unchanged.
 */
package com.tencent.gamebible.picture;

import android.content.DialogInterface;

class MultiDeleteCancelListener implements DialogInterface.OnClickListener {
    final PreviewImageActivity activity;

    MultiDeleteCancelListener(PreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
