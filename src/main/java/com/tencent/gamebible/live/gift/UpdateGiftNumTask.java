/*
 * Runs on the UI thread after saveGiftNum. giftNum is the old balance, and controller.giftNum is
 * the new one, which is drawn first. A drop from 99 or more resumes the ring. After that, a
 * positive balance fills the ring and zero resumes it.
 */
package com.tencent.gamebible.live.gift;

class UpdateGiftNumTask implements Runnable {
    final GiftController controller;

    final int giftNum;

    UpdateGiftNumTask(GiftController controller, int giftNum) {
        this.controller = controller;
        this.giftNum = giftNum;
    }

    @Override
    public void run() {
        controller.giftImageView.setGiftnum(controller.giftNum);

        if (giftNum >= 99 && controller.giftNum < 99) {
            controller.resumeProgress();
        }

        if (controller.giftNum >= 1) {
            controller.giftImageView.setProgress(100);
        } else if (controller.giftNum < 1) {
            controller.resumeProgress();
        }
    }
}
