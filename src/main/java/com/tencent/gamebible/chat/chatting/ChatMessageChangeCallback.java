/*
 * Refreshes the open chat when the chat model reports new messages: unless the activity is
 * finishing, it pulls the stored messages for the current chatter and appends them, then scrolls
 * to the bottom.
 */
package com.tencent.gamebible.chat.chatting;

import com.tencent.gamebible.chat.model.ChatMessage;
import com.tencent.gamebible.chat.model.ChatModel;

import java.util.List;

import unnamed.ConditionalLog;

class ChatMessageChangeCallback implements ChatModel.MessageListener {
    final ChattingActivity activity;

    ChatMessageChangeCallback(ChattingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNewMessages(List<ChatMessage> chatMessageList, int changeType) {
        if(!this.activity.isFinishing()) {
            ConditionalLog.debug(ChattingActivity.TAG, "onChatMessageChange:");
            // Both callback arguments are ignored; the query starts from getLastMessageSeq, so
            // only messages above that sequence are fetched and appended.
            List<ChatMessage> newMessages = this.activity.chatModel.findChatMessagesUpperSeq(this.activity.chatter.userId, this.activity.getLastMessageSeq());
            this.activity.messageAdapter.appendMessages(newMessages);
            this.activity.scrollToBottomDelayed();
        }
    }
}
