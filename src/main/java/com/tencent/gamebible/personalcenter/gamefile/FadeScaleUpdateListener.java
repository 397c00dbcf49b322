/*
 * Drives one view from a ValueAnimator: each frame's animated value becomes its alpha and both
 * scales, so 0 gives an invisible, zero-size view and 1 the full view.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import android.animation.ValueAnimator;
import android.view.View;

final class FadeScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GameFileDetailActivity activity;
    final View view;

    FadeScaleUpdateListener(GameFileDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Float values, such as one built by
        // ValueAnimator.ofFloat.
        float interpolatedTime = (float) animation.getAnimatedValue();

        view.setAlpha(interpolatedTime);
        view.setScaleX(interpolatedTime);
        view.setScaleY(interpolatedTime);
    }
}
