/*
 * Tracks the result of a switch toggle save. On success it copies the saved status from the reply
 * extras into the activity's switchStatus. On failure it shows the error and sets the switch back
 * to the last known status.
 */
package com.tencent.gamebible.channel.levelname;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class SwitchStatusListener extends ActivityRequestCallback {
    final ChannelLevelNameActivity activity;

    /*package*/ SwitchStatusListener(ChannelLevelNameActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int requestCmd, RequestType requestType, Object dataResult, Object... extrasInfo) {
        // The reply data is not used. Only an Integer in the first extra, supplied by the request
        // manager for command 5304, updates the status.
        if(extrasInfo != null && extrasInfo[0] != null && extrasInfo[0] instanceof Integer) {
            int status = (Integer)extrasInfo[0];
            activity.switchStatus = status;
        }
    }

    @Override
    protected void handleError(int cmdID, RequestType requestType, int errCode, String errMsg, Object... extrasInfo) {
        DisplayUtils.showToast(errMsg);
        // switchStatus still holds the status from before the failed toggle, so the switch returns
        // to that position.
        if(activity.switchStatus == 1) {
            activity.levelNameSwitchBtn.setChecked(true);
        } else {
            activity.levelNameSwitchBtn.setChecked(false);
        }
    }
}
