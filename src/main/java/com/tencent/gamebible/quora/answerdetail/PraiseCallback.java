/*
 * Applies a successful praise locally without reloading: it adds one to the model's praise count,
 * marks the answer praised, updates the shown count and puts the current user into the praiser
 * row. A failure only shows the server message as a toast.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class PraiseCallback extends ActivityRequestCallback {
    PraiseLoginCallback outer;

    PraiseCallback(PraiseLoginCallback outer, Finishable owner) {
        super(owner);
        this.outer = outer;
    }

    @Override
    protected void handleResult(int command, RequestType type, Object data, Object... args) {
        outer.activity.model.praiserNumber += 1;
        outer.activity.model.praised = true;
        outer.activity.updatePraiseCount(outer.activity.model.praiserNumber);
        outer.activity.loader.addSelfToPraiserList();
    }

    @Override
    protected void handleError(int command, RequestType type, int errorCode, String errorMsg, Object... args) {
        outer.activity.showToast(errorMsg);
    }
}
