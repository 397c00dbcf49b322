/*
 * Links a gift view's animation events to the display manager. Only the exit end acts: it sends
 * message 202 so the manager schedules the next queued gift once the view has left.
 */
package com.tencent.gamebible.live.gift;

class GiftViewCallbackAdapter implements LiveGiftShowView.GiftAnimCallback {
    final LiveGiftDisplayManager manager;

    GiftViewCallbackAdapter(LiveGiftDisplayManager displayManager) {
        manager = displayManager;
    }

    @Override
    public void onEnterStart(LiveGiftShowView view) {
    }

    @Override
    public void onEnterEnd(LiveGiftShowView view) {
    }

    @Override
    public void onExitStart(LiveGiftShowView view) {
    }

    @Override
    public void onExitEnd(LiveGiftShowView view) {
        if (manager.handler != null) {
            manager.handler.sendEmptyMessage(202);
        }
    }
}
