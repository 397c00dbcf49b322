/*
 * Receives the outcome of the registerHost request started by RegSubmitter.submitRegistration.
 * Both outcomes dismiss the loading state the submitter showed. Only success calls the submitter's
 * onSubmitSuccess; failure shows the error message from the request and leaves the form as it is.
 */
package com.tencent.gamebible.live;

import android.app.Activity;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class SubmitCallback extends ActivityRequestCallback {
    final Activity activity;
    final AnchorRegFragment.RegSubmitter submitter;

    SubmitCallback(AnchorRegFragment.RegSubmitter regSubmitter, Finishable host, Activity activity) {
        super(host);
        this.submitter = regSubmitter;
        this.activity = activity;
    }

    @Override // com.tencent.gamebible.core.base.ActivityRequestCallback
    protected void handleResult(int requestId, RequestType type, Object response, Object... args) {
        // The response object is not read; reaching handleResult alone counts as success.
        if (this.activity instanceof CommonControlActivity) {
            ((CommonControlActivity) this.activity).dismissLoading();
        }
        this.submitter.onSubmitSuccess();
    }

    @Override // com.tencent.gamebible.core.base.ActivityRequestCallback
    protected void handleError(int requestId, RequestType type, int errorCode, String errorMsg, Object... args) {
        DisplayUtils.showToast(errorMsg);
        if (this.activity instanceof CommonControlActivity) {
            ((CommonControlActivity) this.activity).dismissLoading();
        }
    }
}
