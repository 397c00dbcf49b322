/*
 * Runnable that HeadlineGiftController.onCreate2 schedules 50 ms ahead: it creates the
 * controller's giftManager and starts an exchange request that reports to the shared
 * requestCallback.
 */
package com.tencent.gamebible.home.headline;

import com.tencent.gamebible.live.gift.LiveGiftCountManager;

class GiftLoadTask implements Runnable {
    final HeadlineGiftController fragment;

    GiftLoadTask(HeadlineGiftController fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.giftManager = new LiveGiftCountManager();
        fragment.giftManager.exchangeFreeItem(2, 3, fragment.requestCallback);
    }
}
