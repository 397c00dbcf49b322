/*
 * Turns the three control callbacks into empty messages on the layout's handler. The layout reacts
 * later, when that handler processes the queued message.
 */
package com.tencent.gamebible.videoplayer;

/**
 * Forwards player callbacks to the layout's handler as state messages.
 */
class LayoutCallbackAdapter implements VideoPlayerLayout.ControlsCallback {
    final VideoPlayerLayout layout;

    LayoutCallbackAdapter(VideoPlayerLayout layout0) {
        this.layout = layout0;
    }

    @Override
    public void onShow() {
        // Codes 5, 7 and 1 are only enqueued here, so the layout's state changes after this
        // callback returns.
        layout.handler.sendEmptyMessage(5);
    }

    @Override
    public void onHide() {
        layout.handler.sendEmptyMessage(7);
    }

    @Override
    public void onReset() {
        layout.handler.sendEmptyMessage(1);
    }
}
