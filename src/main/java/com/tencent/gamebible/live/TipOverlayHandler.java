package com.tencent.gamebible.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Message 201, sent 500 ms after the last tap on the overlay, ends the tip's pulse and hides it.
 */
class TipOverlayHandler extends Handler {
    final TipOverlayFragment fragment;

    TipOverlayHandler(TipOverlayFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 201 && fragment.tipView != null) {
            fragment.tipAnimator.stop();
            fragment.tipView.setVisibility(View.GONE);
        }
    }
}
