/*
 * Applies an animator's absolute value to a fixed view as relative offsets; the settle animation
 * uses it to move the released child down.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget;

import android.animation.ValueAnimator;
import android.view.View;

class ViewOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DragPunchLayout.DragCallback dragCallback;
    final View view;

    private int lastOffset;

    ViewOffsetUpdateListener(DragPunchLayout.DragCallback dragCallback, View view){
        this.dragCallback = dragCallback;
        this.view = view;
        lastOffset = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only the change since the previous frame is applied because offsetTopAndBottom is
        // relative. Example: frames at 100 and 290 move the view 100 then 190, 290 in total.
        view.offsetTopAndBottom((int)animation.getAnimatedValue() - lastOffset);
        lastOffset = (int)animation.getAnimatedValue();
    }
}
