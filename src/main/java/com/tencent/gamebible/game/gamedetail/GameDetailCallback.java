/*
 * Turns detail and follow responses into updates on GameDetailActivity, choosing the action by
 * request id. Both the success path and the error path stop early once the activity is finishing,
 * and any id not listed in a switch is ignored.
 */
package com.tencent.gamebible.game.gamedetail;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.gamedetail.data.GameDetailData;

import java.util.ArrayList;

class GameDetailCallback extends ActivityRequestCallback {

    final GameDetailActivity activity;

    GameDetailCallback(GameDetailActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, Object data,
            Object[] statusArgs) {
        onDetailResult(requestId, type, (GameDetailData) data, statusArgs);
    }

    protected void onDetailResult(int requestId, RequestType type, GameDetailData data, Object... statusArgs) {
        // Responses can arrive after the user has left, and skipping them avoids touching the
        // views of a finishing activity.
        if (activity.isFinishing()) {
            return;
        }

        switch (requestId) {
            case 219:
                activity.dismissLoading();
                // data is null when the detail reply had no payload, because GameDetailRequest
                // dispatches null in that case, so bindGameInfo must cope with null.
                activity.bindGameInfo(data);
                break;
            case 951:
                // Id 951 is the unfollow result that GameFollowRequest handles as a
                // CancelFollowGameRequest, so the button returns to the unfollowed state. Id 952
                // below is the matching follow result.
                activity.showToastRes(R.string.kf);
                activity.updateFollowButton(false);
                break;
            case 952:
                activity.showToastRes(R.string.ka);
                activity.updateFollowButton(true);
                break;
            case 1213:
                // This id carries its payload in statusArgs rather than in data. With no status
                // args, classifyInfos keeps its old value.
                if (statusArgs != null && statusArgs.length > 0) {
                    activity.classifyInfos = (ArrayList) statusArgs[0];
                }
                break;
        }
    }

    @Override
    protected void handleError(int requestId, RequestType type, int errCode, String errMsg,
            Object... statusArgs) {
        if (activity.isFinishing()) {
            return;
        }

        switch (requestId) {
            case 219:
                activity.dismissLoading();
                // errMsg is null when the failure had no response, because the request managers
                // dispatch null for it then.
                activity.showToast(errMsg);
                break;
            case 265:
                activity.showToastRes(R.string.ke);
                break;
            case 264:
                activity.showToastRes(R.string.k_);
                break;
        }
    }
}
