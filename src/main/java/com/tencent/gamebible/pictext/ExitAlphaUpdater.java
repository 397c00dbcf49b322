/*
 * Fades the zoomer's background view out as the exit animation moves the view's X from
 * finalBounds.left back to startBounds.left.
 */
package com.tencent.gamebible.pictext;

import android.animation.ValueAnimator;
import android.util.Log;

class ExitAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ImageZoomAnimator zoomer;

    ExitAlphaUpdater(ImageZoomAnimator zoomer) {
        this.zoomer = zoomer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Progress is |X| over the horizontal travel. With finalBounds.left 0 and startBounds.left
        // 200, X=150 gives 0.75, so alpha becomes 0.25.
        float value = Math.abs((Float) animation.getAnimatedValue())
                / Math.abs((zoomer.finalBounds.left - zoomer.startBounds.left));
        Log.d(ImageZoomAnimator.TAG, "Value:" + value);
        // Skipped when setBackgroundView was never called.
        if (zoomer.backgroundView != null) {
            zoomer.backgroundView.setAlpha(1 - value);
        }
    }
}
