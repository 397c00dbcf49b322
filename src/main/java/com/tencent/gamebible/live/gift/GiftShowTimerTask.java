/*
 * A timer task that, on each run from the timer's thread, posts a GiftComboRunnable to the
 * controller's main handler so the combo work runs there.
 */
package com.tencent.gamebible.live.gift;

import java.util.TimerTask;

class GiftShowTimerTask extends TimerTask {
    final GiftController giftController;

    final GiftController.GiftProgressCallback listener;

    GiftShowTimerTask(GiftController controller, GiftController.GiftProgressCallback callback) {
        giftController = controller;
        listener = callback;
    }

    @Override
    public void run() {
        giftController.mainHandler.post(new GiftComboRunnable(this));
    }
}
