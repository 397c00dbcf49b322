/*
 * Handles a MessageDialog's neutral button: calls the caller's listener, if one is set, with the
 * dialog and BUTTON_NEUTRAL, then closes the dialog.
 */
package com.tencent.gamebible.app.base.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * 中立按钮监听器
 */
class NeutralButtonListener implements View.OnClickListener {

    final MessageDialog dialog;

    final DialogInterface.OnClickListener listener;

    NeutralButtonListener(MessageDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        // dismiss rather than cancel, so the dialog's cancel listener is not called on this path.
        dialog.dismiss();
    }

}
