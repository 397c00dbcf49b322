/*
 * Applies the total-rating response to GameDetailV2TotalRatesCtrl. For request code 5651 the
 * adapter is cleared and given the single GameTotalRatesData result, so it holds exactly that one
 * item, and then refresh(true) is called. Other codes change nothing. On error, refresh(false) is
 * called only for Refresh requests, and finishRefresh reports the failure with the error message.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.gamedetail.v2.data.GameTotalRatesData;

class TotalRatesCallback extends ActivityRequestCallback {
    final GameDetailV2TotalRatesCtrl ratesCtrl;

    TotalRatesCallback(GameDetailV2TotalRatesCtrl ratesCtrl, Finishable finishable) {
        super(finishable);
        this.ratesCtrl = ratesCtrl;
    }

    @Override
    protected void handleResult(int requestCode, RequestType type, Object result, Object[] params) {
        handleTotalRates(requestCode, type, (GameTotalRatesData) result, params);
    }

    protected void handleTotalRates(int requestCode, RequestType type, GameTotalRatesData result, Object... params) {
        switch (requestCode) {
            case 5651:
                ratesCtrl.adapter.clear();
                ratesCtrl.adapter.add(result);
                ratesCtrl.refresh(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleError(int requestCode, RequestType type, int errorCode, String errorMsg, Object... params) {
        if (RequestType.Refresh == type) {
            ratesCtrl.refresh(false);
        }
        ratesCtrl.finishRefresh(false, false, errorMsg);
    }

}
