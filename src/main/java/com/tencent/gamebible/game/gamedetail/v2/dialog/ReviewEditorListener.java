/*
 * Sends the review when the keyboard's done action is pressed.
 */
package com.tencent.gamebible.game.gamedetail.v2.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ReviewEditorListener implements TextView.OnEditorActionListener {
    final CommentPublicDialog dialog;

    ReviewEditorListener(CommentPublicDialog commentPublicDialog) {
        dialog = commentPublicDialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isDone = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                dialog.publish();
                isDone = true;
                break;
        }
        // Returns true for the done action, consuming it even when publish sends nothing; other
        // actions return false so the default handling applies.
        return isDone;
    }
}
