/*
 * Dialog button handler that closes the dialog it was clicked in, whatever button was pressed;
 * dismissing is its only action.
 */
package com.tencent.gamebible.live;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final LiveEntryFragment fragment;

    DismissDialogListener(LiveEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which){
        dialogInterface.dismiss();
    }
}
