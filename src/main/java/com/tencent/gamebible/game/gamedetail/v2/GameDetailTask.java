/*
 * Reads the cached game detail row for one game from the manager's table and hands it to the
 * callback.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gamedetail.v2.data.GameDetailDataV2;

class GameDetailTask implements Runnable {
    final GameDetailV2Manager manager;
    final long gameId;
    final ActivityRequestCallback callback;

    GameDetailTask(GameDetailV2Manager manager, long gameId, ActivityRequestCallback callback) {
        this.manager = manager;
        this.gameId = gameId;
        this.callback = callback;
    }

    @Override
    public void run() {
        GameDetailDataV2 data = manager.gameDetailTable.findById(gameId);
        // Passes 0 and a null request type together with whatever findById returned. The other
        // cache tasks pass their command id and Refresh instead.
        callback.onResult(0, null, data);
    }
}
