package com.tencent.gamebible.search.modules.history;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetSearchPindaoTypeRsp;

import unnamed.ConditionalLog;

/**
 * Callback for the channel-type request. Only result 293 updates the header.
 */
class ChannelTypeCallback extends ActivityRequestCallback {
    final HistoryController controller;

    ChannelTypeCallback(HistoryController historyController, Finishable finishable) {
        super(finishable);
        this.controller = historyController;
    }

    @Override // com.tencent.gamebible.core.base.ActivityRequestCallback
    protected void handleResult(int i, RequestType requestType, Object obj, Object... objArr) {
        switch (i) {
            case 293:
                // The header is filled before refreshWithState ends the refresh.
                controller.showChannelTypes((TGetSearchPindaoTypeRsp) obj);
                controller.refreshWithState(true, false, "");
                return;
            default:
                return;
        }
    }

    @Override // com.tencent.gamebible.core.base.ActivityRequestCallback
    protected void handleError(int i, RequestType requestType, int i2, String str, Object... objArr) {
        ConditionalLog.debug(HistoryController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", Integer.valueOf(i), Integer.valueOf(i2), str));
    }
}
