/*
 * Main-looper handler that turns message 100 into a spin of its view.
 */
package com.tencent.gamebible.channel.widget.gift;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class GiftShowHandler extends Handler {

    final GiftShowImageView view;

    GiftShowHandler(GiftShowImageView view, Looper looper) {
        super(looper);

        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Other queued copies of message 100 are dropped first, so several pending
                // triggers cannot start spins back to back.
                view.handler.removeMessages(100);
                view.refreshSpin();
                break;

            default:
                break;
        }
    }
}
