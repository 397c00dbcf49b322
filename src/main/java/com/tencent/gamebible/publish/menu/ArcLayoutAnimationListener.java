/*
 * Attached to each child's toggle animation: on start it hides every child's label, and when the
 * animation flagged as last ends, it posts a MenuOpenRunnable that finishes the toggle.
 */
package com.tencent.gamebible.publish.menu;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.gamebible.publish.PublishTypeItemView;

class ArcLayoutAnimationListener implements Animation.AnimationListener {

    final ArcLayout layout;
    final boolean isLast;

    ArcLayoutAnimationListener(ArcLayout layout, boolean isLast) {
        this.layout = layout;
        this.isLast = isLast;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Runs on each child's start, and every child must be a PublishTypeItemView or the cast
        // fails.
        for (int i = 0, childCount = layout.getChildCount(); i < childCount; i++) {
            View child = layout.getChildAt(i);
            ((PublishTypeItemView) child).text.setVisibility(View.INVISIBLE);
            ((PublishTypeItemView) child).text.setAlpha(0f);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if(isLast) {
            // Posting runs the finish after this animation callback has returned.
            layout.postDelayed(new MenuOpenRunnable(this), 0);
        }
    }
}
