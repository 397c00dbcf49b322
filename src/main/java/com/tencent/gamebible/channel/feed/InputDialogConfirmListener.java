/*
 * Click handler that passes the dialog's current input text to its listener. When no listener is
 * set, nothing happens, and the dialog is not closed here.
 */
package com.tencent.gamebible.channel.feed;

import android.view.View;

class InputDialogConfirmListener implements View.OnClickListener {

    final InputDialog dialog;

    InputDialogConfirmListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onInputConfirmed(v, dialog.etInput.getText().toString());
        }
    }

}
