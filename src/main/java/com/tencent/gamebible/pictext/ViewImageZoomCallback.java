/*
 * Handles the end of ViewImageActivity's zoom animations. After the exit zoom, it finishes the
 * activity through superFinish. After the enter zoom, it swaps the animated image for the thumb
 * view, clears closing and fades the dots in.
 */
package com.tencent.gamebible.pictext;

import android.animation.ObjectAnimator;
import android.view.View;

class ViewImageZoomCallback implements ImageZoomAnimator.ZoomAnimationListener {
    final ViewImageActivity activity;

    ViewImageZoomCallback(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExitEnd(View targetView) {
        activity.superFinish();
        activity.closing = false;
    }

    @Override
    public void onEnterEnd(View targetView) {
        activity.imageView.setVisibility(View.INVISIBLE);
        activity.thumbView.setVisibility(View.VISIBLE);
        activity.closing = false;
        // Dots go from invisible to opaque over 300 ms.
        ObjectAnimator.ofFloat(activity.dotView, View.ALPHA, 0, 1).setDuration(300).start();
    }
}
