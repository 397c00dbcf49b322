/*
 * Receives the outcome of a chat-list fetch and decides whether to keep paging or hand the
 * messages to listeners.
 */
package com.tencent.gamebible.chat.model;

import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

import unnamed.ConditionalLog;

class ChatMessageListCallback implements RequestCallback<List<ChatMessage>> {

    final ChatModel chatModel;

    ChatMessageListCallback(ChatModel chatModel) {
        this.chatModel = chatModel;
    }

    @Override
    public void onResult(int cmdId, RequestType requestType,
            List<ChatMessage> messages, Object... params) {

        if (!chatModel.isLoggedIn()) {
            ConditionalLog.error(ChatModel.TAG, "onRequestChatMsgListCallback no login!");
            return ;
        }

        // params are read as hasNext then request type, the order ChatModel.onRequestSuccess
        // passes them; without both it falls back to no further page and type 2, the type used for
        // a plain latest fetch.
        boolean hasNext = false;
        int type = 2;
        if (params != null && params.length > 1) {
            hasNext = (boolean) params[0];
            type = (int) params[1];
        }
        ConditionalLog.debug(ChatModel.TAG, "onRequestChatMsgListSuccess: hasNext:" + hasNext);
        // Each page has already been saved and has advanced maxSeq, so the next request starts
        // after it; only the final page reaches message listeners.
        if (hasNext) {
            chatModel.requestChatMessageList(type);
        } else {
            chatModel.notifyNewMessages(messages, type);
        }
    }

    @Override
    public void onError(int cmdId, RequestType requestType, int errorCode, String errorMsg, Object... params) {

    }
}
