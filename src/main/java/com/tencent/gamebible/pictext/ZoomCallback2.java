/*
 * Handles the end of ViewImageActivity2's zoom animations. After the exit zoom, it calls
 * finishActivity. After the enter zoom, it swaps the animated image for the placeholder, clears
 * thumbReturned and fades the dots in.
 */
package com.tencent.gamebible.pictext;

import android.animation.ObjectAnimator;
import android.view.View;

class ZoomCallback2 implements ImageZoomAnimator.ZoomAnimationListener {
    final ViewImageActivity2 activity;

    ZoomCallback2(ViewImageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onExitEnd(View targetView) {
        activity.finishActivity();
        activity.thumbReturned = false;
    }

    @Override
    public void onEnterEnd(View targetView) {
        activity.imageView.setVisibility(View.INVISIBLE);
        activity.placeholderView.setVisibility(View.VISIBLE);
        activity.thumbReturned = false;
        // Dots go from invisible to opaque over 300 ms.
        ObjectAnimator.ofFloat(activity.dotView, View.ALPHA, 0, 1).setDuration(300).start();
    }
}
