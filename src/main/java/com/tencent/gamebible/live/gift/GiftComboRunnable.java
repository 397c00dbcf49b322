/*
 * Runs on the controller's main handler for each timer tick. Unless the controller is stopped, it
 * delivers a pending tick, resets progress and marks the controller paused. Once the view's count
 * reaches 99 it cancels the timer.
 */
package com.tencent.gamebible.live.gift;

class GiftComboRunnable implements Runnable {
    final GiftShowTimerTask task;

    GiftComboRunnable(GiftShowTimerTask timerTask) {
        task = timerTask;
    }

    @Override
    public void run() {
        if (task.giftController.stopped) {
            return;
        }

        // The paused flag left by the previous run means that cycle's tick is delivered before the
        // next reset.
        if (task.giftController.paused) {
            if (task.listener != null) {
                task.listener.onTick();
            }
            task.giftController.paused = false;
        }

        if (task.listener != null) {
            task.listener.onProgressReset();
        }
        task.giftController.paused = true;

        if (task.giftController.giftImageView.getGiftNum() >= 99) {
            task.giftController.cancelTimer();
        }
    }
}
