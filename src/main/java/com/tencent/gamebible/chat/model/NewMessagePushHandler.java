/*
 * Reacts to decoded pushes by comparing the server's seq with the local maximum and fetching the
 * list only when the server is ahead.
 */
package com.tencent.gamebible.chat.model;

import unnamed.ConditionalLog;

class NewMessagePushHandler implements NewMessagePushListener {
    final ChatModel chatModel;

    NewMessagePushHandler(ChatModel chatModel) {
        this.chatModel = chatModel;
    }

    @Override
    public void onNewChatMsg(int pushType, long serverSeq) {
        ConditionalLog.debug(ChatModel.TAG, "[testPush] onNewChatMsg, pushType:" + pushType);
        if (!chatModel.isLoggedIn()) {
            ConditionalLog.error(ChatModel.TAG, "onNewChatMsg no login!");
            return ;
        }
        // 判断seq，看是否有新消息
        long localSeq = chatModel.getMaxSeq();
        ConditionalLog.debug(ChatModel.TAG, "[testPush] onNewChatMsg local seq:" + localSeq + ", server seq:" + serverSeq);
        // E.g. server 120 and local 118 start a fetch; an equal or lower server seq does nothing,
        // since messages up to it are already stored.
        if (serverSeq > localSeq) {
            // 发起请求
            if (pushType == 1) {
                chatModel.requestChatMessageList(1);
            } else {
                chatModel.requestChatMessageList(0);
            }
        }
    }
}
