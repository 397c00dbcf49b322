/*
 * Moves a PullToRefreshStickLayout vertically to each value its ValueAnimator produces, by calling
 * scrollTo with x fixed at 0.
 */
package com.tencent.gamebible.widget;

import android.animation.ValueAnimator;

class StickLayoutAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PullToRefreshStickLayout layout;
    StickLayoutAnimatorListener(PullToRefreshStickLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator that yields Integer values; any other value type throws
        // ClassCastException.
        int offset = (Integer) animation.getAnimatedValue();
        layout.scrollTo(0, offset);
    }
}
