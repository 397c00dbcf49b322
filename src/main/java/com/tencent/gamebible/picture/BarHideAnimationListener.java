/*
 * Hides the preview title bar once its hide animation finishes. BarToggleListener attaches it to
 * that animation, so the bar stays drawn until the slide ends.
 */
package com.tencent.gamebible.picture;

import android.view.View;
import android.view.animation.Animation;

class BarHideAnimationListener implements Animation.AnimationListener {
    final PreviewImageActivity.BarToggleListener barListener;

    BarHideAnimationListener(PreviewImageActivity.BarToggleListener barListener) {
        this.barListener = barListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also gives the bar's layout space back.
        barListener.bar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
