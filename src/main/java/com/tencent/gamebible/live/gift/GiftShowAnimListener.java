/*
 * Drives a gift view after its enter animation. On start the view is marked entering. On end, exit
 * message 102 is scheduled on the view's timeout handler, the view is marked shown, the callback
 * is notified and count increases that arrived meanwhile are replayed.
 */
package com.tencent.gamebible.live.gift;

import android.animation.Animator;

class GiftShowAnimListener implements Animator.AnimatorListener {
    final LiveGiftShowView view;

    GiftShowAnimListener(LiveGiftShowView giftView) {
        view = giftView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.giftState = 1;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // State 5 is set during entry when the current user's own gift arrives, so the exit
        // follows after 20 ms instead of 3 s.
        if (view.giftState == 5) {
            view.timeoutHandler.sendEmptyMessageDelayed(102, 20);
        } else {
            view.timeoutHandler.sendEmptyMessageDelayed(102, 3000L);
        }
        view.giftState = 2;

        if (view.animCallback != null) {
            view.animCallback.onEnterEnd(view);
        }

        if (view.remainingCount > 0 && view.giftInfo != null && view.giftInfo.giftCount >= 2) {
            view.onGiftNumIncrease(view.remainingCount);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
