/*
 * Listener for the end of the shake animation that tells the layout's DragOffsetListener to run
 * collectListeners, ending the release sequence.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget;

import android.animation.Animator;

class DragEndAnimatorListener implements Animator.AnimatorListener {

    final DragPunchLayout layout;
    DragEndAnimatorListener(DragPunchLayout layout){
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener is optional and may be unset, so the end of the shake does nothing without
        // one.
        if(layout.dragOffsetListener != null){
            layout.dragOffsetListener.collectListeners();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
