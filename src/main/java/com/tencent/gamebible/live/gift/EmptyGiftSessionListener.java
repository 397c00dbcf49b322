/*
 * A progress callback whose reset and tick events do nothing; it keeps the controller it was built
 * with.
 */
package com.tencent.gamebible.live.gift;

class EmptyGiftSessionListener implements GiftController.GiftProgressCallback {
    final GiftController manager;

    EmptyGiftSessionListener(GiftController controller) {
        manager = controller;
    }

    @Override
    public void onProgressReset() {

    }

    @Override
    public void onTick() {

    }
}
