/*
 * Reports the outcome of a request that marks a post as essence: both the success and the failure
 * path show a toast through the host and then dismiss the host's loading indicator.
 */
package com.tencent.gamebible.feeds;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class EssenceRequestCallback extends ActivityRequestCallback {
    final PictextActionDialogs host;

    EssenceRequestCallback(PictextActionDialogs host, Finishable finishable) {
        super(finishable);
        this.host = host;
    }

    @Override
    protected void handleResult(int id, RequestType type, Object result, Object... args) {
        PictextActionDialogs.showToast(host.context, "加精成功");
        host.dismissLoading();
    }

    @Override
    protected void handleError(int id, RequestType type, int errno, String errMsg, Object... args) {
        // The server's errMsg is appended after the fixed failure text, so the user sees why the
        // request failed.
        PictextActionDialogs.showToast(host.context, "加精失败, " + errMsg);
        host.dismissLoading();
    }
}
