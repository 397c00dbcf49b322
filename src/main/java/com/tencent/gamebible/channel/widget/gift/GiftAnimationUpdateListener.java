/*
 * Stores each frame's animated fraction, from 0 to 1, on the view and redraws, so onDraw rotates
 * the gift by that share of a full turn.
 */
package com.tencent.gamebible.channel.widget.gift;

import android.animation.ValueAnimator;

class GiftAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GiftShowImageView view;

    GiftAnimationUpdateListener(GiftShowImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.fraction = valueAnimator.getAnimatedFraction();
        view.invalidate();
    }
}
