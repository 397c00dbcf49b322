/*
 * Runnable that DailyGameLoadListener posts to the UI thread; it replaces the fragment adapter's
 * contents with the list read from the cache.
 */
package com.tencent.gamebible.game.dailyrecomand;

import java.util.List;

class DailyGameListUpdater implements Runnable {
    final DailyGameLoadListener listener;
    final List games;

    DailyGameListUpdater(DailyGameLoadListener listener, List games) {
        this.listener = listener;
        this.games = games;
    }

    public void run() {
        this.listener.fragment.adapter.setData(this.games);
    }
}
