/*
 * Posted by ArcLayout.animateChild; each run starts a 150 ms animator from 0 to 1 whose updates
 * fade in the icons and labels of every child of the layout.
 */
package com.tencent.gamebible.publish.menu;

import android.animation.ValueAnimator;

class LayoutFadeRunnable implements Runnable {

    final ArcLayout layout;

    LayoutFadeRunnable(ArcLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(0.0f, 1.0f);
        animator.setDuration(150);
        animator.addUpdateListener(new LayoutFadeUpdateListener(this));
        animator.start();
    }
}
