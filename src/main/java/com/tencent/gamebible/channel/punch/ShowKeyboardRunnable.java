/*
 * Opens the soft keyboard for the dialog's input field. PunchCardDialog.show() schedules it after
 * super.show() has run.
 */
package com.tencent.gamebible.channel.punch;

import com.tencent.component.utils.InputMethodUtils;

class ShowKeyboardRunnable implements Runnable {
    final PunchCardDialog dialog;

    ShowKeyboardRunnable(PunchCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        InputMethodUtils.showSoftInput(dialog.getContext(), dialog.mEditTex);
    }
}
