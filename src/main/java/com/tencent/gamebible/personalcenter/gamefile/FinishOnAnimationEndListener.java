/*
 * Closes the game file detail activity once an animation completes, so the animation plays before
 * the screen goes away; start, cancel and repeat do nothing.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import android.animation.Animator;

final class FinishOnAnimationEndListener implements Animator.AnimatorListener {
    final GameFileDetailActivity activity;

    FinishOnAnimationEndListener(GameFileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still
        // finishes the activity.
        activity.finish();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
