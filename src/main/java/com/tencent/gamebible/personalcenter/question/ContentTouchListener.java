package com.tencent.gamebible.personalcenter.question;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the content box scroll its own text: while a finger is down on it, the parents do not take
 * the gesture. The touch itself still goes on to the edit box.
 */
class ContentTouchListener implements View.OnTouchListener {
    final ShareWrongQuestionActivity activity;

    ContentTouchListener(ShareWrongQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getParent() != null) {
            int action = event.getActionMasked();
            boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            v.getParent().requestDisallowInterceptTouchEvent(!released);
        }
        return false;
    }
}
