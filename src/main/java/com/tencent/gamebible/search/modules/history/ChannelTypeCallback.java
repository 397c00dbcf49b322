/*
 * Receives the channel-type list that HistoryController requests in onCreate2. For the one request
 * code it handles, the reply, even a null one, goes to showChannelTypes and the refresh ends as a
 * success. Errors of any code are only logged, so the header row stays as it was.
 */
package com.tencent.gamebible.search.modules.history;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetSearchPindaoTypeRsp;

import unnamed.ConditionalLog;

class ChannelTypeCallback extends ActivityRequestCallback {
    final HistoryController controller;

    ChannelTypeCallback(HistoryController historyController, Finishable finishable) {
        super(finishable);
        this.controller = historyController;
    }

    @Override // com.tencent.gamebible.core.base.ActivityRequestCallback
    protected void handleResult(int what, RequestType requestType, Object result, Object... extra) {
        switch (what) {
            case 293:
                // showChannelTypes handles a null reply or an empty list by hiding the whole row.
                controller.showChannelTypes((TGetSearchPindaoTypeRsp) result);
                controller.refreshWithState(true, false, "");
                return;
            default:
                return;
        }
    }

    @Override // com.tencent.gamebible.core.base.ActivityRequestCallback
    protected void handleError(int what, RequestType requestType, int errorCode, String errorMsg, Object... extra) {
        ConditionalLog.debug(HistoryController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", Integer.valueOf(what), Integer.valueOf(errorCode), errorMsg));
    }
}
