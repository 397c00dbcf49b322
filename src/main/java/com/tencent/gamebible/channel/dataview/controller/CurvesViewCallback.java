/*
 * Reports the result of a statistics request back to CurvesViewCtrl. A successful list replaces
 * the adapter's items, and refresh(true) follows. An error only calls refresh(false), so the
 * curves shown before stay in place. Lists are never merged, so each reply fully replaces the
 * previous one.
 */
package com.tencent.gamebible.channel.dataview.controller;

import com.tencent.gamebible.channel.dataview.data.CurvesViewData;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class CurvesViewCallback extends ActivityRequestCallback<List<CurvesViewData>> {

    final CurvesViewCtrl ctrl;

    CurvesViewCallback(CurvesViewCtrl ctrl, Finishable finishable) {
        super(finishable);
        this.ctrl = ctrl;
    }

    @Override
    protected void handleResult(int type, RequestType requestType, List<CurvesViewData> result, Object... params) {
        onCurvesLoaded(type, requestType, result, params);
    }

    protected void onCurvesLoaded(int type, RequestType reqType, List<CurvesViewData> result,
                                  Object... params) {
        ctrl.adapter.setItems(result);
        ctrl.refresh(true);
    }

    @Override
    protected void handleError(int type, RequestType requestType, int errorCode, String errorMessage, Object... params) {
        ctrl.refresh(false);
    }

}
