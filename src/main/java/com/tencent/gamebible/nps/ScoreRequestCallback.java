/*
 * Listener for the score submission. Both outcomes detach it from the request and post a UI-thread
 * task: success shows a thank-you toast and dismisses the score dialog, failure shows an error
 * toast and leaves the dialog open for another try.
 */
package com.tencent.gamebible.nps;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.RequestListener;

class ScoreRequestCallback implements RequestListener {
    final NpsDialog.NpsScornDialog dialog;
    ScoreRequestCallback(NpsDialog.NpsScornDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int type, Request request, ProtocolResponse response) {
        request.setListener(null);
        ThreadPool.runOnUiThread(new ThanksToastTask(this));
    }

    @Override
    public void onFailure(int type, Request request, ProtocolResponse response) {
        request.setListener(null);
        ThreadPool.runOnUiThread(new ErrorToastTask(this, response));
    }
}
