/*
 * Handles a MessageDialog's positive button: calls the caller's listener, if one is set, with the
 * dialog and BUTTON_POSITIVE, then closes the dialog.
 */
package com.tencent.gamebible.app.base.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * 正向按钮监听器
 */
class PositiveButtonListener implements View.OnClickListener {

    final MessageDialog dialog;

    final DialogInterface.OnClickListener listener;

    PositiveButtonListener(MessageDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        // dismiss rather than cancel, so the dialog's cancel listener is not called on this path.
        dialog.dismiss();
    }

}
