/*
 * Routes the reply of the create-condition check to its activity. A success result is cast to
 * CreateCheckResult and handed to refreshConditions, and an error shows the server's description
 * as a toast.
 */
package com.tencent.gamebible.channel.creation;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class CheckConditionCallback extends ActivityRequestCallback {

    final CheckCreateChannelConditionActivity activity;

    CheckConditionCallback(CheckCreateChannelConditionActivity activity, Finishable activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int requestId, RequestType requestType, Object oData,
            Object[] objects) {
        // The cast throws ClassCastException unless the result is a CreateCheckResult, which is
        // what the manager's 1203 branch supplies.
        handleResult(requestId, requestType, (CreateCheckResult) oData, objects);
    }

    protected void handleResult(int requestId, RequestType requestType, CreateCheckResult result,
            Object[] objects) {
        activity.refreshConditions(result);
    }

    @Override
    protected void handleError(int requestId, RequestType requestType, int errorCode,
            String description, Object[] objects) {
        activity.showToast(description);
    }
}
