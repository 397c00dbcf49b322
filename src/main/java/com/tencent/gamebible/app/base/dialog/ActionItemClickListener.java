/*
 * Runs an action-sheet row's own click listener, if it has one, and then cancels the sheet, which
 * starts its slide-out and delayed dismiss. The cancel row has no listener, so it only closes the
 * sheet.
 */
package com.tencent.gamebible.app.base.dialog;

import android.view.View;

/**
 * 点击监听器
 */
class ActionItemClickListener implements View.OnClickListener {

    final ActionSheetDialog dialog;

    final ActionSheetDialog.ActionItem item;

    ActionItemClickListener(ActionSheetDialog dialog, ActionSheetDialog.ActionItem item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.listener != null)
            item.listener.onClick(v);
        dialog.cancel();
    }

}
