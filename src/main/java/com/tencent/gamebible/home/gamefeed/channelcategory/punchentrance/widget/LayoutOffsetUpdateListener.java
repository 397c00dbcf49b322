/*
 * Applies an animator's absolute value to the layout's dragView as relative top/bottom offsets;
 * the shake animation uses it.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget;

import android.animation.ValueAnimator;

class LayoutOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DragPunchLayout layout;

    private int lastOffset;

    LayoutOffsetUpdateListener(DragPunchLayout layout){
        this.layout = layout;
        lastOffset = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if(layout.dragView != null) {
            // offsetTopAndBottom is relative, so only the change since the last frame is applied.
            // Example: values 0, 12, 30 move the view 12 then 18, and the reverse pass back to 0
            // returns it, so lastOffset is 0 again for a later run.
            layout.dragView.offsetTopAndBottom((int)animation.getAnimatedValue() - lastOffset);
            lastOffset = (int)animation.getAnimatedValue();
        }
    }
}
