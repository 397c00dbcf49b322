/*
 * Applies each message's what code to the layout as its new state, running on the thread of the
 * Looper this handler was created on.
 */
package com.tencent.gamebible.videoplayer;

import android.os.Handler;
import android.os.Message;

class StateHandler extends Handler {
    final VideoPlayerLayout layout;

    StateHandler(VideoPlayerLayout videoPlayerLayout) {
        this.layout = videoPlayerLayout;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        layout.setState(msg.what);
    }
}
