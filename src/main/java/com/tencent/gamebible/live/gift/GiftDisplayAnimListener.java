package com.tencent.gamebible.live.gift;

import android.animation.AnimatorListenerAdapter;

/**
 * The display manager's animator listener; the gift views report their own enter and exit.
 */
class GiftDisplayAnimListener extends AnimatorListenerAdapter {
    final LiveGiftDisplayManager manager;

    GiftDisplayAnimListener(LiveGiftDisplayManager manager) {
        this.manager = manager;
    }
}
