/*
 * Posted two seconds after the latest volume or brightness gesture; it dismisses the hint view and
 * drops it, so the next gesture builds a fresh one.
 */
package com.tencent.gamebible.video;

class DismissGestureRunnable implements Runnable {
    final GameBibleVideoPlayerLayout layout;

    DismissGestureRunnable(GameBibleVideoPlayerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.gestureHint != null) {
            layout.gestureHint.dismiss();
            layout.gestureHint = null;
        }
    }
}
