/*
 * After custom names are saved, on success or failure, asks for the title info again through the
 * activity's title callback, so the list is rebuilt from what the server now holds.
 */
package com.tencent.gamebible.channel.levelname;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class CustomizeListener extends ActivityRequestCallback {
    final ChannelLevelNameActivity activity;

    /*package*/ CustomizeListener(ChannelLevelNameActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int requestCmd, RequestType requestType, Object dataResult, Object... extrasInfo) {
        activity.requestManager.requestTitleInfo(activity.channelId, activity.titleInfoCallback);
    }

    @Override
    protected void handleError(int cmdID, RequestType requestType, int errCode, String errMsg, Object... extrasInfo) {
        activity.requestManager.requestTitleInfo(activity.channelId, activity.titleInfoCallback);
    }

}
