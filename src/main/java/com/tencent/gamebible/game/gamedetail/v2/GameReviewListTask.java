/*
 * Reads the cached review list for one game from the manager's table and reports it to the
 * callback.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.gamedetail.v2.data.GameReviewListData;

class GameReviewListTask implements Runnable {
    final GameDetailV2Manager manager;
    final long gameId;
    final ActivityRequestCallback callback;

    GameReviewListTask(GameDetailV2Manager manager, long gameId, ActivityRequestCallback callback) {
        this.manager = manager;
        this.gameId = gameId;
        this.callback = callback;
    }

    @Override
    public void run() {
        GameReviewListData data = manager.reviewListTable.findById(gameId);
        // Reports with command 5652 and Refresh, the same shape as a network refresh, so the
        // callback can handle both alike.
        callback.onResult(5652, RequestType.Refresh, data);
    }
}
