/*
 * Closes an action sheet when run; ActionSheetDialog.cancel posts it with a delay so the slide-out
 * can play first.
 */
package com.tencent.gamebible.app.base.dialog;

/**
 * 延迟关闭线程
 */
class DismissRunnable implements Runnable {

    final ActionSheetDialog dialog;

    DismissRunnable(ActionSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }

}
