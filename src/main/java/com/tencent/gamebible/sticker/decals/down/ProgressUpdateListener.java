/*
 * Feeds each integer frame of a CircleProgressBar animation into setProgress, which clamps it to
 * max and schedules a redraw; the cast holds because startAnimation builds the animator with
 * ofInt.
 */
package com.tencent.gamebible.sticker.decals.down;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleProgressBar bar;

    ProgressUpdateListener(final CircleProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        bar.setProgress(value);
    }
}
