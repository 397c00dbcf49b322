/*
 * Handles the replies to the user channel rank request, command 1100, for a rank view controller.
 * On success it shows the first rank entry and, for a refresh request, reports the refresh as
 * succeeded. On error it logs the failure and, for a refresh request, reports the refresh as
 * failed. Replies to other commands are ignored. The Finishable goes to the base callback.
 */
package com.tencent.gamebible.channel.integralrating.module;

import com.tencent.gamebible.channel.integralrating.data.UserChannelRankInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

import unnamed.ConditionalLog;

class UserInfoRankListener extends ActivityRequestCallback {
    final ChannelIntegralRatingUserInfoViewController viewController;

    /*package*/ UserInfoRankListener(ChannelIntegralRatingUserInfoViewController viewController, Finishable finishable) {
        super(finishable);

        this.viewController = viewController;
    }

    @Override
    protected void handleResult(int requestCmd, RequestType requestType, Object dataResult, Object... extrasInfo) {
        switch (requestCmd) {
            case 1100:
                if (dataResult != null) {
                    // The list type is not checked at runtime. Only the first entry is shown, and
                    // an empty list skips showUserRank.
                    List<UserChannelRankInfo> temp = (List<UserChannelRankInfo>) dataResult;
                    if (temp != null && !temp.isEmpty()) {
                        viewController.showUserRank(temp.get(0));
                    }
                }
                // This runs even when the data was null or empty, so a refresh is still reported
                // as done with true.
                if (requestType == RequestType.Refresh) {
                    viewController.refresh(true);
                }
                ConditionalLog.verbose(ChannelIntegralRatingUserInfoViewController.TAG, "CMDID._CMDID_GET_USER_PINDAO_RANK_INFO>>SUCCESSED");
                break;
        }
    }

    @Override
    protected void handleError(int requestCmd, RequestType requestType, int errCode, String errMsg, Object... extrasInfo) {
        // Base error handling runs before the command-specific handling.
        super.handleError(requestCmd, requestType, errCode, errMsg, extrasInfo);

        switch (requestCmd) {
            case 1100:
                ConditionalLog.debug(ChannelIntegralRatingUserInfoViewController.TAG, "cmd:"
                        + requestCmd + "resultcode:" + errCode + "errorMessage:" + errMsg);
                if (requestType == RequestType.Refresh) {
                    viewController.refresh(false);
                }
                break;
        }
    }
}
