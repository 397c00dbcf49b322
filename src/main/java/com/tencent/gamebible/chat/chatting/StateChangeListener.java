/*
 * Responds to the comment panel's toggle by requesting the activity's delayed scroll to the
 * bottom, whether the state turned on or off.
 */
package com.tencent.gamebible.chat.chatting;

import com.tencent.gamebible.text.comment.CommentPanel;

class StateChangeListener implements CommentPanel.ToggleListener {
    final ChattingActivity activity;

    StateChangeListener(ChattingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean state) {
        this.activity.scrollToBottomDelayed();
    }
}
