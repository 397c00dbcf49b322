/*
 * Animates one view so that each frame's animated value sets its alpha, scaleX and scaleY
 * together. A value of 0.5 shows it half transparent at half size.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import android.animation.ValueAnimator;
import android.view.View;

final class ScaleFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GameFileDetailActivity activity;
    final View view;

    ScaleFadeUpdateListener(GameFileDetailActivity activity, View view) {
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
