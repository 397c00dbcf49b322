/*
 * Listener on the settle animation that starts the layout's shake animation once the settle ends.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget;

import android.animation.Animator;

class RepeatAnimatorListener implements Animator.AnimatorListener {

    final DragPunchLayout.DragCallback callback;

    RepeatAnimatorListener(DragPunchLayout.DragCallback callback){
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reaches the layout through the callback's outer reference. The shake must already be
        // built in onFinishInflate, since shakeAnimator is read here.
        callback.outer.shakeAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
