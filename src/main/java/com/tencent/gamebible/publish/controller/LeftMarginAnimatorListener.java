/*
 * On each animation frame, sets the target view's left margin to the animator's current value,
 * sliding the view sideways.
 */
package com.tencent.gamebible.publish.controller;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

class LeftMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final PublishChannelFriendController controller;
    final View view;

    LeftMarginAnimatorListener(PublishChannelFriendController friendController, View targetView) {
        controller = friendController;
        view = targetView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        // The animator must produce Integer values, as from ValueAnimator.ofInt; a frame value of
        // 120 puts the view 120 px from its parent's left edge.
        int i = ((Integer)valueanimator.getAnimatedValue()).intValue();
        // The view's layout params must be LinearLayout params; setLayoutParams then triggers a
        // relayout.
        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams)view.getLayoutParams();
        layoutparams.leftMargin = i;
        view.setLayoutParams(layoutparams);
    }

}
