/*
 * Each timer tick posts a new GiftCountdownRunnable to the controller's main handler, moving the
 * tick's work from the Timer thread to the UI thread.
 */
package com.tencent.gamebible.live.gift;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final GiftController controller;

    final GiftController.GiftProgressCallback callback;

    ProgressTimerTask(GiftController controller, GiftController.GiftProgressCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void run() {
        controller.mainHandler.post(new GiftCountdownRunnable(ProgressTimerTask.this));
    }

}
