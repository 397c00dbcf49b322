/*
 * Handles the result of the new-fans check started in the live activity's initUserInfo and writes
 * the returned fan count into the header label. Failures go to the base callback and are then
 * logged at debug level.
 */
package com.tencent.gamebible.live.host;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.THasNewFansRsp;

import unnamed.ConditionalLog;

class FansRequestCallback extends ActivityRequestCallback {
    final MyCameraLiveActivity activity;

    FansRequestCallback(MyCameraLiveActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int what, RequestType requestType, Object data, Object... args) {
        switch (what) {
            // Only request code 865 is handled, and any other code is ignored. A null response
            // leaves the label unchanged; a response with fans_num 12 shows as "12粉丝".
            case 865:
                THasNewFansRsp rsp = (THasNewFansRsp) data;
                if (rsp != null) {
                    activity.mMyFansNum.setText(String.format("%1$s粉丝", rsp.fans_num));
                }
                break;
        }
    }

    @Override
    protected void handleError(int what, RequestType requestType, int errCode, String errMsg, Object... args) {
        super.handleError(what, requestType, errCode, errMsg, args);
        ConditionalLog.debug(MyCameraLiveActivity.TAG, String.format("onUIFailed what:%1$s, errorCode:%2$s, errorMessage:%3$s", what, errCode, errMsg));
    }
}
