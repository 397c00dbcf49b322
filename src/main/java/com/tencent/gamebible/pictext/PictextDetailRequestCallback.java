/*
 * Delivers the result of a pictext detail request to its BasePictextDetailController. On success,
 * the new bean takes the recommendation and ranking fields from the controller's existing pictext.
 * The controller then binds it, the listener receives it, and the loading dialog closes. On error,
 * the listener receives the code and message, and the dialog closes.
 */
package com.tencent.gamebible.pictext;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

import unnamed.ConditionalLog;

class PictextDetailRequestCallback extends ActivityRequestCallback {
    final BasePictextDetailController controller;

    PictextDetailRequestCallback(BasePictextDetailController controller, Finishable activity) {
        super(activity);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int eventId, RequestType resultType, Object responseData, Object[] userData) {
        PictextBean item = (PictextBean) responseData;
        onUISuccess(eventId, resultType, item, userData);
    }

    protected void onUISuccess(int eventId, RequestType resultType, PictextBean item,
                               Object... userData) {
        ConditionalLog.debug(BasePictextDetailController.TAG, "onUISuccess praise flag:" + item.praiseFlag);
        // These four fields are copied from the earlier bean so the fetched one does not drop
        // them. The copy is skipped when controller.pictext is null.
        if (controller.pictext != null) {
            item.isRecommendFlag = controller.pictext.isRecommendFlag;
            item.testId = controller.pictext.testId;
            item.rankMethod = controller.pictext.rankMethod;
            item.uiPosition = controller.pictext.uiPosition;
        }
        // onDataLoaded binds the views before listener is told.
        controller.onDataLoaded(item);
        if (controller.listener != null) {
            controller.listener.onLoaded(item);
        }
        // Checked before dismissing, so this callback works whether or not the load showed the
        // dialog.
        if (controller.loadingDialog.isShowing()) {
            controller.loadingDialog.dismiss();
        }
    }

    @Override
    protected void handleError(int eventId, RequestType resultType, int resultCode, String resultMsg,
                               Object... userData) {
        ConditionalLog.debug(BasePictextDetailController.TAG, "onUIFailed");
        if (controller.listener != null) {
            controller.listener.onError(resultCode, resultMsg);
        }
        if (controller.loadingDialog.isShowing()) {
            controller.loadingDialog.dismiss();
        }
    }
}
