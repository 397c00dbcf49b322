/*
 * Handler on the given looper that refreshes LiveAnchorInfoView when message 101 arrives and
 * ignores every other message.
 */
package com.tencent.gamebible.live.anchor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RefreshHandler extends Handler {
    final LiveAnchorInfoView target;

    RefreshHandler(LiveAnchorInfoView liveAnchorInfoView, Looper looper) {
        super(looper);
        this.target = liveAnchorInfoView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // Removing any queued 101 messages folds a burst of refresh requests into this
                // single updateViews call.
                removeMessages(101);
                this.target.updateViews();
                return;
            default:
                return;
        }
    }
}
