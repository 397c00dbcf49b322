/*
 * Dialog click handler that only dismisses; showMemoryLow uses it for the dialog's single button.
 */
package com.tencent.gamebible.downloadbtn;

import android.content.DialogInterface;

final class MemoryLowDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
