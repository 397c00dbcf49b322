/*
 * Starts ViewImageActivity2's enter zoom and sets thumbReturned, which blocks clicks until
 * ZoomCallback2 clears it.
 */
package com.tencent.gamebible.pictext;

class ViewImageShowRunnable2 implements Runnable {
    final ViewImageActivity2 activity;

    ViewImageShowRunnable2(ViewImageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.thumbAnimator.startEnterAnimation();
        activity.thumbReturned = true;
    }
}
