package com.tencent.gamebible.live.gift;

class GiftCountdownRunnable implements Runnable {
    final ProgressTimerTask controller;

    GiftCountdownRunnable(ProgressTimerTask task) {
        controller = task;
    }

    /**
     * Does nothing while paused or stopped. Once the view's ring is full, it clears
     * paused, notifies the callback and resumes progress.
     */
    public void run() {
        if (controller.controller.paused || controller.controller.isStopped()) {
            return;
        }

        controller.controller.giftImageView.addProgress(1);
        if (controller.controller.giftImageView.isFull()) {
            controller.controller.paused = false;

            if (controller.callback != null) {
                controller.callback.onTick();
            }
            controller.controller.resumeProgress();
        }
    }
}
