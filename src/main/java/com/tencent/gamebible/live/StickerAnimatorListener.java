/*
 * Tells a CleanableStickerView's erase listener, with the view's sticker id, when the view's
 * animation ends; the start, cancel and repeat callbacks do nothing.
 */
package com.tencent.gamebible.live;

import android.animation.Animator;

class StickerAnimatorListener implements Animator.AnimatorListener {
    final CleanableStickerView view;

    StickerAnimatorListener(CleanableStickerView cleanableStickerView) {
        this.view = cleanableStickerView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still reports
        // the erase; with no listener set, nothing is reported.
        if (this.view.eraseListener != null) {
            this.view.eraseListener.onErase(this.view.stickerId, this.view);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }
}
