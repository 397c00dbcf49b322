/*
 * Runnable posted to the main looper by ChatModel.notifyNewMessages; when run, it hands the same
 * message list and type to each registered message listener in the set's iteration order.
 */
package com.tencent.gamebible.chat.model;

import java.util.Iterator;
import java.util.List;

class MessageListNotifier implements Runnable {
    final ChatModel chatModel;
    final List messages;
    final int notifyType;

    MessageListNotifier(ChatModel chatModel, List messages, int notifyType) {
        this.chatModel = chatModel;
        this.messages = messages;
        this.notifyType = notifyType;
    }

    @Override
    public void run() {
        ChatModel.MessageListener listener;
        for (Iterator iterator = chatModel.messageListeners.iterator(); iterator.hasNext();) {
            listener = (ChatModel.MessageListener) iterator.next();
            listener.onNewMessages(messages, notifyType);
        }
    }
}
