/*
 * Keeps the gift spin cycle going. When a spin ends or is cancelled, the listener clears the
 * view's spinning flag, redraws so the gift bitmap disappears, and queues the next spin one second
 * later.
 */
package com.tencent.gamebible.channel.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GiftAnimationListener extends AnimatorListenerAdapter {
    final GiftShowImageView view;

    GiftAnimationListener(GiftShowImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.spinning = false;
        view.invalidate();
        view.scheduleSpin();
        super.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.spinning = false;
        view.invalidate();
        view.scheduleSpin();
        super.onAnimationEnd(animation);
    }
}
