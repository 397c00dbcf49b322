/*
 * Listener for the pop check request. On success it sets hasPopped, so later tryShow calls skip
 * the request, and posts PopCheckTask to the UI thread with the response; a failure leaves
 * hasPopped false, so a later call tries again.
 */
package com.tencent.gamebible.nps;

import android.app.Activity;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.RequestListener;

final class PopCheckCallback implements RequestListener {
    final Activity activity;

    PopCheckCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int type, Request request, ProtocolResponse response) {
        NpsDialog.hasPopped = true;
        ThreadPool.runOnUiThread(new PopCheckTask(this, response));
    }

    @Override
    public void onFailure(int type, Request request, ProtocolResponse response) {
        // nps check fail, don't show
    }
}
