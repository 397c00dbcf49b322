/*
 * Animator listener for StickerHelper.playFlyAnimation. It forwards start and end to an optional
 * FlyAnimationCallback and, at the end, removes the temporary fly view from its container. Cancel
 * and repeat do nothing.
 */
package com.tencent.gamebible.live;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

final class FlyAnimListener implements Animator.AnimatorListener {
    final StickerHelper.FlyAnimationCallback callback;
    final ViewGroup container;
    final View flyView;

    FlyAnimListener(StickerHelper.FlyAnimationCallback callback,
                           ViewGroup container,
                           View flyView) {
        this.callback = callback;
        this.container = container;
        this.flyView = flyView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (callback != null) {
            callback.onFlyStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view is removed before the callback runs, so onFlyEnd already sees the container
        // without the fly view.
        container.removeView(flyView);
        if (callback != null) {
            callback.onFlyEnd(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
