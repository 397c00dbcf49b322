/*
 * Click handler that cancels the given input dialog.
 */
package com.tencent.gamebible.channel.feed;

import android.view.View;

class InputDialogCancelListener implements View.OnClickListener {
    final InputDialog dialog;

    InputDialogCancelListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }

}
