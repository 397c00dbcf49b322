/*
 * Reads the cached total rates for one game from the manager's table and reports it to the
 * callback.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.gamedetail.v2.data.GameTotalRatesData;

class GameTotalRatesTask implements Runnable {
    final GameDetailV2Manager manager;
    final long gameId;
    final ActivityRequestCallback callback;

    GameTotalRatesTask(GameDetailV2Manager manager, long gameId, ActivityRequestCallback callback) {
        this.manager = manager;
        this.gameId = gameId;
        this.callback = callback;
    }

    @Override
    public void run() {
        GameTotalRatesData data = manager.totalRatesTable.findById(gameId);
        // Reports with command 5651 and Refresh, matching a network refresh result for the same
        // callback.
        callback.onResult(5651, RequestType.Refresh, data);
    }
}
