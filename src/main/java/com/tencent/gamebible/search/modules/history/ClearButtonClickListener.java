/*
 * Opens the controller's confirm dialog when the clear-history button is tapped. The history is
 * erased only later, in SearchDialogListener.onConfirm.
 */
package com.tencent.gamebible.search.modules.history;

import android.view.View;

class ClearButtonClickListener implements View.OnClickListener {
    final HistoryController controller;

    ClearButtonClickListener(HistoryController historyController) {
        this.controller = historyController;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.controller.clearDialog.show();
    }
}
