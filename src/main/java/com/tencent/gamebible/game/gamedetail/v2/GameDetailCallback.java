/*
 * Receives the game detail request result for GameDetailV2Activity and passes it on. On success or
 * failure it first ends the recycler view's refresh with a status flag. It then forwards the data
 * or the error to each GameDetailListener in the activity's controllers list. The Finishable goes
 * to the superclass unchanged.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.gamedetail.v2.data.GameDetailDataV2;

class GameDetailCallback extends ActivityRequestCallback {
    final GameDetailV2Activity activity;

    GameDetailCallback(GameDetailV2Activity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int sequence, RequestType type, Object result, Object[] extData) {
        onDetailLoaded(sequence,type, (GameDetailDataV2) result, extData);
    }

    /**
     * 加载到游戏详情信息
     */
    protected void onDetailLoaded(int sequence, RequestType type, GameDetailDataV2 result, Object... extData) {
        activity.getRecyclerView().setRefreshComplete(true);
        if (activity.controllers != null) {
            for (GameDetailListener controller : activity.controllers) {
                controller.onDataLoaded(result);
            }
        }
        // A null result still reaches every controller above; only the title update is skipped.
        if (result != null) {
            activity.setActionBarTitle(result.gameName);
        }
    }

    @Override
    protected void handleError(int sequence, RequestType type, int errorCode, String desc, Object... extData) {
        // Passes false where onDetailLoaded passes true, so the recycler view can tell a failed
        // load from a successful one.
        activity.getRecyclerView().setRefreshComplete(false);
        if (activity.controllers != null) {
            for (GameDetailListener controller : activity.controllers) {
                controller.onError(errorCode, desc);
            }
        }
    }
}
