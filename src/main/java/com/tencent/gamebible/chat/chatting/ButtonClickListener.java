/*
 * Reacts to a click reported by the comment panel only by calling the chatting activity's delayed
 * scroll to the bottom; the clicked view is not used.
 */
package com.tencent.gamebible.chat.chatting;

import android.view.View;

import com.tencent.gamebible.text.comment.CommentPanel;

class ButtonClickListener implements CommentPanel.ViewClickListener {
    final ChattingActivity activity;

    ButtonClickListener(ChattingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.scrollToBottomDelayed();
    }
}
