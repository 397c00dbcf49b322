/*
 * Reacts to the outcome of a create-channel request on the activity that sent it.
 */
package com.tencent.gamebible.channel.creation;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class CreateChannelCallback extends ActivityRequestCallback {

    final CreateChannelActivity activity;

    CreateChannelCallback(CreateChannelActivity activity1, Finishable finishable) {
        super(finishable);
        activity = activity1;
    }

    @Override
    protected void handleResult(int requestId, RequestType requestType, Object oData,
            Object[] objects) {
        // On success it hides loading, shows a toast saying the channel was submitted for review,
        // posts a FinishRunnable with a delay of 200 and reports true.
        activity.dismissLoading();
        activity.showToast("已提交审核，小编正在紧张的审核中...");
        activity.postDelayed(new FinishRunnable(CreateChannelCallback.this), 200);
        activity.reportCreateResult(true);
    }

    @Override
    protected void handleError(int requestId, RequestType requestType, int errorCode,
            String description, Object[] otherArgs) {
        // On failure the activity stays open. It only shows the toast, hides loading and reports
        // false.
        activity.showToast(description);
        activity.dismissLoading();
        activity.reportCreateResult(false);
    }
}
