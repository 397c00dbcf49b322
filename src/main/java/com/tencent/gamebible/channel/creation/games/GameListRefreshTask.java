/*
 * Runnable that, when run, puts the SelectGameActivity's list view into its refreshing state; it
 * holds the activity reference until then.
 */
package com.tencent.gamebible.channel.creation.games;

/**
 * 刷新游戏列表
 */
class GameListRefreshTask implements Runnable {

    final SelectGameActivity activity;

    GameListRefreshTask(SelectGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getListView().setRefreshing();
    }
}
