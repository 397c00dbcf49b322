/*
 * Touch listener that clears the comment panel's state on ACTION_DOWN and consumes that down
 * event. Every other action returns false.
 */
package com.tencent.gamebible.pictext;

import android.view.MotionEvent;
import android.view.View;

/*package*/
class CommentTouchListener implements View.OnTouchListener {
    final CommentInputController panel;

    CommentTouchListener(CommentInputController panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            panel.clearPanelState();
            return true;
        }
        return false;
    }
}
