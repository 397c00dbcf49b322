/*
 * Starts the activity's enter zoom and sets closing, so taps are ignored until
 * ViewImageZoomCallback clears it.
 */
package com.tencent.gamebible.pictext;

class ViewImageShowRunnable implements Runnable {
    final ViewImageActivity activity;

    ViewImageShowRunnable(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.transitionHelper.startEnterAnimation();
        activity.closing = true;
    }
}
