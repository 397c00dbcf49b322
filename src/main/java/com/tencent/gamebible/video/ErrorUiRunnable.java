/*
 * Shows the retry overlay on the UI thread for a player error, creating it on first use, and
 * passes it the error code and extra data from the player callback.
 */
package com.tencent.gamebible.video;

class ErrorUiRunnable implements Runnable {
    private final int index;
    private final Object data;
    final GameBibleVideoPlayerLayout layout;

    ErrorUiRunnable(GameBibleVideoPlayerLayout layout, int index, Object data) {
        this.layout = layout;
        this.index = index;
        this.data = data;
    }

    @Override
    public void run() {
        if (layout.errorUiController == null) {
            layout.errorUiController = new RetryOverlayView();
        }
        layout.errorUiController.show(layout, index, data);
    }
}
