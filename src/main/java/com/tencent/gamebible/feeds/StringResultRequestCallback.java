/*
 * Reports the outcome of a request with fixed texts: string resource rx is shown on success and rw
 * on failure, and both paths then dismiss the host's loading indicator.
 */
package com.tencent.gamebible.feeds;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class StringResultRequestCallback extends ActivityRequestCallback {
    final PictextActionDialogs host;

    StringResultRequestCallback(PictextActionDialogs host, Finishable finishable) {
        super(finishable);
        this.host = host;
    }

    @Override
    protected void handleResult(int id, RequestType type, Object result, Object... args) {
        PictextActionDialogs.showToast(host.context, host.context.getString(R.string.rx));
        host.dismissLoading();
    }

    @Override
    protected void handleError(int id, RequestType type, int errno, String errMsg, Object... args) {
        // Unlike the other callbacks, the server's errMsg is not shown; the failure toast always
        // uses the same resource text.
        PictextActionDialogs.showToast(host.context, host.context.getString(R.string.rw));
        host.dismissLoading();
    }
}
