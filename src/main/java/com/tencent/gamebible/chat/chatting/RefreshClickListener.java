/*
 * Handles a comment panel item click only by requesting the activity's delayed scroll to the
 * bottom; the clicked view is not used.
 */
package com.tencent.gamebible.chat.chatting;

import android.view.View;

import com.tencent.gamebible.text.comment.CommentPanel;

class RefreshClickListener implements CommentPanel.ItemClickListener {
    final ChattingActivity activity;

    RefreshClickListener(ChattingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.scrollToBottomDelayed();
    }
}
