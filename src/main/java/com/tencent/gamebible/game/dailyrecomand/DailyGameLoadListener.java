/*
 * Receives rows read from the cache and wraps them in a DailyGameListUpdater posted with
 * ThreadPool.runOnUiThread, so the adapter is changed only on the UI thread.
 */
package com.tencent.gamebible.game.dailyrecomand;

import com.tencent.component.utils.thread.ThreadPool;

import java.util.List;

import unnamed.EntityDao;

class DailyGameLoadListener  implements EntityDao.ResultCallback<DailyGameInfo> {
    final DailyRecGameFragment fragment;

    DailyGameLoadListener(DailyRecGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<DailyGameInfo> results) {
       ThreadPool.runOnUiThread(new DailyGameListUpdater(this, results));
    }
}
