/*
 * On each frame, applies the animated 0 to 1 value as alpha to the icon and the label of every
 * child of the runnable's layout.
 */
package com.tencent.gamebible.publish.menu;

import android.animation.ValueAnimator;
import android.view.View;

import com.tencent.gamebible.publish.PublishTypeItemView;

class LayoutFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final LayoutFadeRunnable parent;

    LayoutFadeUpdateListener(LayoutFadeRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        // The child count is read on each pass, so children added or removed during the fade are
        // followed; every child must be a PublishTypeItemView.
        for (int i = 0; i < parent.layout.getChildCount(); i++) {
            View child = parent.layout.getChildAt(i);
            ((PublishTypeItemView) child).icon.setAlpha(alpha);
            ((PublishTypeItemView) child).text.setAlpha(alpha);
        }
    }
}
