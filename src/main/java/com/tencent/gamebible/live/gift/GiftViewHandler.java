/*
 * Handles a gift view's timed messages on the given looper and ignores them once the view is
 * detached. Message 102 starts the exit animation; 103 plays the combo animation and shows the
 * count from arg1 as "x N".
 */
package com.tencent.gamebible.live.gift;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class GiftViewHandler extends Handler {
    final LiveGiftShowView view;

    GiftViewHandler(LiveGiftShowView giftView, Looper looper) {
        super(looper);
        view = giftView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (view.detached) {
            return;
        }
        switch (msg.what) {
            case 102:
                view.startExitAnim();
                break;

            case 103:
                int oldCount = msg.arg1;

                view.comboAnim.start();
                view.countView.setText(String.format("x %d", oldCount));

                break;
        }
    }
}
