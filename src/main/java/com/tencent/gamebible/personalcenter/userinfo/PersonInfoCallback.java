/*
 * Receives the loaded profile for UserInfoActivity. It closes the loading dialog, stores the
 * profile and redraws the views from it.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfo;

class PersonInfoCallback extends ActivityRequestCallback<PersonInfo> {

    final UserInfoActivity activity;

    PersonInfoCallback(UserInfoActivity activity, Finishable lifeCycle) {
        super(lifeCycle);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, PersonInfo response, Object... data) {
        // Closes the dialog opened by init or by a gender choice, whether or not data came back.
        activity.loadingDialog3.dismiss();

        // A null response leaves the old personInfo and the current views unchanged.
        if (response != null) {
            activity.personInfo = response;
            activity.collectListeners();
        }
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int errCode, String errMsg, Object... data) {
        // On failure the last shown data stays on screen.
        DisplayUtils.showToast(errMsg);

        activity.loadingDialog3.dismiss();
    }
}
