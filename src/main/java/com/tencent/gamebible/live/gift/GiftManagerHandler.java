/*
 * Runs the display manager's queue messages on the given looper. Message 201 shows the next gift,
 * 203 merges it into the gift on screen, and 202 schedules a delayed show. Every message is
 * dropped while the manager reports itself paused.
 */
package com.tencent.gamebible.live.gift;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class GiftManagerHandler extends Handler {
    final LiveGiftDisplayManager manager;

    GiftManagerHandler(LiveGiftDisplayManager displayManager, Looper looper) {
        super(looper);
        manager = displayManager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (manager.isPaused()) {
            return;
        }

        switch (msg.what) {
            // 展示下一个礼物
            case 201:
                // Removing any other queued copies of the same message collapses a burst of sends
                // into one call.
                manager.handler.removeMessages(201);
                manager.showNextGift();
                break;

            // 合并下一个礼物
            case 203:
                manager.handler.removeMessages(203);
                manager.mergeNextGift();
                break;

            // 延迟展示下一个礼物
            case 202:
                manager.handler.removeMessages(202);
                manager.scheduleNextGift();
                break;
        }
    }
}
