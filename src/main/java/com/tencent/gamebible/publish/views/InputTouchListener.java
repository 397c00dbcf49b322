package com.tencent.gamebible.publish.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the input box scroll its own text: while a finger is on it and its text is taller than the
 * box, the scrolling page around it does not take the gesture.
 */
class InputTouchListener implements View.OnTouchListener {
    final CommentInputLimiter limiter;

    InputTouchListener(CommentInputLimiter limiter) {
        this.limiter = limiter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean scrollable = v.canScrollVertically(1) || v.canScrollVertically(-1);
        int action = event.getActionMasked();
        v.getParent().requestDisallowInterceptTouchEvent(scrollable
                && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        return false;
    }
}
