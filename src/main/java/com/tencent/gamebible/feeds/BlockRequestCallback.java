/*
 * Reports the outcome of a block request: on success or failure it shows a toast through the
 * host's showToast and then dismisses the host's loading indicator.
 */
package com.tencent.gamebible.feeds;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class BlockRequestCallback extends ActivityRequestCallback {
    final PictextActionDialogs host;

    BlockRequestCallback(PictextActionDialogs host, Finishable finishable) {
        super(finishable);
        this.host = host;
    }

    @Override
    protected void handleResult(int id, RequestType type, Object result, Object... args) {
        PictextActionDialogs.showToast(host.context, "屏蔽成功");
        host.dismissLoading();
    }

    @Override
    protected void handleError(int id, RequestType type, int errno, String errMsg, Object... args) {
        // The server's errMsg is appended to the fixed failure text, so the user sees the reason
        // the request gave.
        PictextActionDialogs.showToast(host.context, "屏蔽失败, " + errMsg);
        host.dismissLoading();
    }
}
