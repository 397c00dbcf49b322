/*
 * Handles the text-only feedback result for FeedBackActivity. On success it shows the same string
 * SubmitCallback shows and closes the activity. On error it toasts the message as given.
 * handleResult casts the result to String, matching the response message FeedBackManager passes on
 * success.
 */
package com.tencent.gamebible.personalcenter.feedback;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class FeedBackRequestCallback extends ActivityRequestCallback {
    final FeedBackActivity activity;

    FeedBackRequestCallback(FeedBackActivity activity, Finishable activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int cmd, RequestType type, Object result, Object[] others) {
        handleSuccess(cmd, type, (String) result, others);
    }

    protected void handleSuccess(int cmd, RequestType type, String rstMsg, Object... others) {
        DisplayUtils.showToast(activity.getResources().getString(R.string.jj));
        activity.finish();
    }

    @Override
    protected void handleError(int cmd, RequestType type, int errCode, String msg, Object... others) {
        DisplayUtils.showToast(msg);
    }
}
