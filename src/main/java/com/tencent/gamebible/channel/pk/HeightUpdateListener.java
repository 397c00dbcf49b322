/*
 * Applies each animation frame of PKTaskAnimator as the pixel height of its container, so
 * expanding or collapsing resizes the view step by step.
 */
package com.tencent.gamebible.channel.pk;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import unnamed.ConditionalLog;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PKTaskAnimator owner;

    HeightUpdateListener(PKTaskAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int s = (Integer) owner.animator.getAnimatedValue();

        ViewGroup.LayoutParams lParams = owner.container.getLayoutParams();
        lParams.height = s;
        // The params are set back because changing the height field alone does not make the view
        // lay out again.
        owner.container.setLayoutParams(lParams);
        ConditionalLog.debug(PKTaskAnimator.TAG, "onAnimationUpdate height:" + s);
    }
}
