/*
 * Background task that mirrors one fetched daily recommendation into the controller's table. A
 * null result clears the table; otherwise the game is written with update.
 */
package com.tencent.gamebible.channel.recommond;

import com.tencent.gamebible.channel.recommond.data.DailyRecGameInfo;

class DailyRecommendRunnable implements Runnable {
    final DailyRecommendController controller;
    final DailyRecGameInfo gameInfo;

    DailyRecommendRunnable(DailyRecommendController controller, DailyRecGameInfo gameInfo) {
        this.controller = controller;
        this.gameInfo = gameInfo;
    }

    @Override
    public void run() {
        if (gameInfo == null) {
            controller.dailyRecTable.clear();
        } else {
            controller.dailyRecTable.update(gameInfo);
        }
    }
}
