/*
 * Runnable that swaps the cached game list into the controller's adapter. GameListCacheListener
 * posts it to the UI thread, so the adapter is only changed there.
 */
package com.tencent.gamebible.game.gameset;

import java.util.List;

class AdapterRefreshTask implements Runnable {

    final GameListCacheListener listener;
    /**
     * Raw list, passed straight to setData without a type check.
     */
    final List games;

    AdapterRefreshTask(GameListCacheListener listener, List list) {
        this.listener = listener;
        this.games = list;
    }

    @Override
    public void run() {
        listener.controller.adapter.setData(games);
    }
}
