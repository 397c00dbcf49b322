/*
 * Receives the games read from the local cache and hands them to the UI thread, where
 * AdapterRefreshTask replaces the controller adapter's data.
 */
package com.tencent.gamebible.game.gameset;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.game.dailyrecomand.DailyGameInfo;

import java.util.List;

import unnamed.EntityDao;

/**
 * @description:游戏数据监听
 */
class GameListCacheListener implements EntityDao.ResultCallback<DailyGameInfo> {
    final GameSetListController controller;

    GameListCacheListener(GameSetListController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(List<DailyGameInfo> result) {
        // The adapter is touched only on the UI thread; the result itself is passed through
        // without copying or filtering.
        ThreadPool.runOnUiThread(new AdapterRefreshTask(this, result));
    }
}
