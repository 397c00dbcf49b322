/*
 * Runs on the UI thread to turn a player info code into buffering UI: code 21 shows the layout's
 * loading view, code 22 hides it, and every other code is ignored.
 */
package com.tencent.gamebible.video;

class BufferCommandRunnable implements Runnable {
    private final int action;
    final GameBibleVideoPlayerLayout layout;

    BufferCommandRunnable(GameBibleVideoPlayerLayout layout, int action) {
        this.layout = layout;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 21:
                layout.showBuffering();
                break;
            case 22:
                layout.hideBuffering();
                break;
            default:
                break;
        }
    }
}
