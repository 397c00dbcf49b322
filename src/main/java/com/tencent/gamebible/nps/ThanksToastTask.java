/*
 * After a successful score submission, shows the thank-you toast on the UI thread and dismisses
 * the score dialog.
 */
package com.tencent.gamebible.nps;

import com.tencent.component.utils.DisplayUtils;

class ThanksToastTask implements Runnable {
    final ScoreRequestCallback callback;
    ThanksToastTask(ScoreRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DisplayUtils.showToast("感谢你的参与，我们会努力做得更好。");
        callback.dialog.dismiss();
    }
}
