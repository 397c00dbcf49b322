/*
 * Finishes a toggle after the flagged child animation ends: it clears the animations and requests
 * a layout, then, if the menu is now expanded, shows each label and fades it in over 100 ms.
 */
package com.tencent.gamebible.publish.menu;

import android.animation.ValueAnimator;
import android.view.View;

import com.tencent.gamebible.publish.PublishTypeItemView;

class MenuOpenRunnable implements Runnable {

    final ArcLayoutAnimationListener listener;

    MenuOpenRunnable(ArcLayoutAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs first so that children sit at their final places before labels appear; expanded
        // already holds the new state because toggle flipped it.
        listener.layout.finishAnimations();

        int childCount = listener.layout.getChildCount();
        if (listener.layout.expanded) {
            for (int i = 0; i < childCount; i++) {
                View child = listener.layout.getChildAt(i);
                ((PublishTypeItemView) child).text.setVisibility(View.VISIBLE);
                ValueAnimator animator = new ValueAnimator();
                animator.setFloatValues(0.0f, 1.0f);
                animator.setDuration(100);
                animator.addUpdateListener(new ChildAlphaUpdateListener(this, child));
                animator.start();
                child.setEnabled(true);
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                // Collapsed children are re-enabled with their labels left invisible, as
                // onAnimationStart set them.
                listener.layout.getChildAt(i).setEnabled(true);
            }
        }
    }
}
