/*
 * Reacts to the update dialog: confirm exits the app, while later may start downloading the
 * checked result.
 */
package com.tencent.gamebible.update;

import android.text.TextUtils;

/**
 * 检查更新结束选择回调
 * 
 */
class UpdateCheckListener implements UpdateDialog.UpdateDialogListener {

    final UpdatePresenter manager;
    final CheckUpdateResult result;

    UpdateCheckListener(UpdatePresenter manager, CheckUpdateResult result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public void onConfirm() {
        manager.exitApp();
    }

    @Override
    public void onLater() {
        // The download needs passing preconditions and a non-empty download URL, and the dialog
        // window is set up before it starts.
        if (manager.checkPreconditions(result) && !TextUtils.isEmpty(result.downUrl)) {
            manager.dialog.initWindow();
            // 开始下载
            manager.startDownload(result);
        }
    }
}
