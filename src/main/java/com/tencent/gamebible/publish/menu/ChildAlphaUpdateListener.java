/*
 * Copies each animated float into the label alpha of one PublishTypeItemView, so that
 * MenuOpenRunnable can fade the labels in.
 */
package com.tencent.gamebible.publish.menu;

import android.animation.ValueAnimator;
import android.view.View;

import com.tencent.gamebible.publish.PublishTypeItemView;

class ChildAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final MenuOpenRunnable parent;
    final View view;

    ChildAlphaUpdateListener(MenuOpenRunnable parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is a boxed Float because the animator was built with setFloatValues.
        float alpha = (Float) animation.getAnimatedValue();
        ((PublishTypeItemView) view).text.setAlpha(alpha);
    }
}
