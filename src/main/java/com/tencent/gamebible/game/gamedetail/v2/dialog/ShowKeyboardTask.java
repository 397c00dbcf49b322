/*
 * Posted from the dialog's focus callback, this task shows the soft keyboard for the review field
 * using the dialog's context.
 */
package com.tencent.gamebible.game.gamedetail.v2.dialog;

import com.tencent.component.utils.InputMethodUtils;

class ShowKeyboardTask implements Runnable{
    final CommentPublicDialog dialog;

    ShowKeyboardTask(CommentPublicDialog commentPublicDialog) {
        dialog = commentPublicDialog;
    }

    @Override
    public void run() {
        InputMethodUtils.showSoftInput(dialog.getContext(), dialog.mReviewEdit);
    }
}
