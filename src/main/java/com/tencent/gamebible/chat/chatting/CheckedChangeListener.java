/*
 * Requests the activity's delayed scroll to the bottom whenever the comment panel reports an
 * input-method change, whatever the flag's value.
 */
package com.tencent.gamebible.chat.chatting;

import com.tencent.gamebible.text.comment.CommentPanel;

class CheckedChangeListener implements CommentPanel.StateListener {
    final ChattingActivity activity;

    CheckedChangeListener(ChattingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onImmShow(boolean checked) {
        this.activity.scrollToBottomDelayed();
    }
}
