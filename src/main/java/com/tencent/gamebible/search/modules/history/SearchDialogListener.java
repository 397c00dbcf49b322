/*
 * Handles the clear-history dialog. On confirm it empties the adapter, the local list and the
 * stored history in SearchManager, then closes the dialog, hides the clear button and shows the
 * empty footer. On cancel it only closes the dialog.
 */
package com.tencent.gamebible.search.modules.history;

import android.view.View;

import com.tencent.gamebible.search.views.ConfirmDialog;

class SearchDialogListener implements ConfirmDialog.ConfirmListener {
    final HistoryController controller;

    SearchDialogListener(HistoryController historyController) {
        this.controller = historyController;
    }

    @Override // com.tencent.gamebible.search.views.ConfirmDialog.ConfirmListener
    public void onConfirm() {
        // The adapter is given null here, and the next onPageShown hands it the local list again.
        this.controller.adapter.setItems(null);
        this.controller.clearHistoryList();
        this.controller.historyManager.clearHistory();
        this.controller.clearDialog.dismiss();
        this.controller.mSearchClearTxt.setVisibility(View.INVISIBLE);
        this.controller.emptyView.setVisibility(View.VISIBLE);
    }

    @Override // com.tencent.gamebible.search.views.ConfirmDialog.ConfirmListener
    public void onCancel() {
        this.controller.clearDialog.dismiss();
    }
}
