/*
 * Tracks a gift view's exit animation through its state field. The state becomes 3 on start and 4
 * on end or cancel. A normal end also notifies the view's callback and hides the view.
 */
package com.tencent.gamebible.live.gift;

import android.animation.Animator;

class GiftHideAnimListener implements Animator.AnimatorListener {
    final LiveGiftShowView view;

    GiftHideAnimListener(LiveGiftShowView giftView) {
        view = giftView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.giftState = 3;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.giftState = 4;

        if (view.animCallback != null)
            view.animCallback.onExitEnd(view);

        view.setGiftShow(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel sets the end state without notifying the callback or hiding the view.
        view.giftState = 4;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
