/*
 * Applies a page of older messages to the chat list: it sets the list's finish-loading flag,
 * prepends the messages through the adapter, then scrolls to the position that prepend returned,
 * just below the header.
 */
package com.tencent.gamebible.chat.chatting;

import java.util.List;

class LoadMessagesTask implements Runnable {
    final ChattingActivity activity;
    final boolean finishLoading;
    final List messages;

    LoadMessagesTask(ChattingActivity activity, boolean finishLoading_, List messages) {
        super();
        this.activity = activity;
        this.finishLoading = finishLoading_;
        this.messages = messages;
    }

    @Override
    public void run() {
        this.activity.lvChat.setFinishLoading(this.finishLoading);
        int position = this.activity.messageAdapter.prependMessages(this.messages);
        this.activity.lvChat.scrollToPositionBelowHeader(position);
    }
}
