/*
 * Dialog click handler that only dismisses; the mobile-network dialog uses it as its negative
 * button.
 */
package com.tencent.gamebible.downloadbtn;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
