/*
 * Dialog click handler that only dismisses; showNetworkError uses it for the dialog's single
 * button.
 */
package com.tencent.gamebible.downloadbtn;

import android.content.DialogInterface;

final class NetworkDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
