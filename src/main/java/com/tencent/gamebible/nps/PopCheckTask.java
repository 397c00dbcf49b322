/*
 * Runs on the UI thread after a successful pop check and decides which dialog to show. A null
 * response body shows nothing; when both flags are set the score dialog wins, and the feedback
 * dialog shows only when the score flag is false.
 */
package com.tencent.gamebible.nps;

import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.jce.GameBible.TIsNeedPopFeedbackRsp;

class PopCheckTask implements Runnable {
    final PopCheckCallback callback;
    final ProtocolResponse response;


    PopCheckTask(PopCheckCallback callback, ProtocolResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        TIsNeedPopFeedbackRsp body = (TIsNeedPopFeedbackRsp) response.getData();
        if (body == null) {
            return;
        }

        if (body.popNpsFeedBack) {
            NpsDialog.NpsDialogLauncher.showScornDialog(callback.activity);
        } else if (body.popUserFeedBack) {
            NpsDialog.NpsDialogLauncher.showFeedBackDialog(callback.activity);
        }
    }
}
