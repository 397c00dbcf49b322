/*
 * Dialog button handler that only closes the dialog it belongs to. The network-loss dialog uses it
 * for its confirm button.
 */
package com.tencent.gamebible.live.host;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MyCameraLiveActivity activity;

    DismissDialogListener(MyCameraLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
