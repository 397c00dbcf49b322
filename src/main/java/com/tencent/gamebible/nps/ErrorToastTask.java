/*
 * Shows the failure toast for a score submission on the UI thread: the server's message when it
 * has one, otherwise a fixed network-error text asking the user to retry.
 */
package com.tencent.gamebible.nps;

import android.text.TextUtils;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.network.request.ProtocolResponse;

class ErrorToastTask implements Runnable {
    final ScoreRequestCallback callback;
    final ProtocolResponse response;

    ErrorToastTask(ScoreRequestCallback callback, ProtocolResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        DisplayUtils.showToast(TextUtils.isEmpty(response.getMessage()) ? "网络异常，请重新尝试" : response.getMessage());
    }
}
