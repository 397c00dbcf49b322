/*
 * Runnable posted by ChatModel.notifySendResult that delivers one send-state change: notifyType 0
 * calls onMessageAdded, 1 onMessageUpdated, 2 onSendFailed. The listener given to the send call is
 * told first, if present, then every registered chat listener, so a listener in both places hears
 * it twice. Other type values reach nobody.
 */
package com.tencent.gamebible.chat.model;

import java.util.Iterator;

class SendResultNotifier implements Runnable {
    final ChatModel chatModel;
    final ChatModel.ChatListener listener;
    final int notifyType;
    final long sessionId;
    final ChatMessage message;
    final int errorCode;
    final String errorMsg;

    SendResultNotifier(ChatModel chatModel, ChatModel.ChatListener listener, int notifyType, long sessionId, ChatMessage message, int errorCode, String errorMsg) {
        this.chatModel = chatModel;
        this.listener = listener;
        this.notifyType = notifyType;
        this.sessionId = sessionId;
        this.message = message;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        // 0: 新消息增加, 1: 消息发送成功, 2: 消息发送失败
        if (listener != null) {
            switch (notifyType) {
                case 0:
                    listener.onMessageAdded(sessionId, message);
                    break;
                case 1:
                    listener.onMessageUpdated(sessionId, message);
                    break;
                case 2:
                    listener.onSendFailed(errorCode, errorMsg, sessionId, message);
                    break;
            }
        }

        // 通知
        ChatModel.ChatListener listener;
        // The registered set is read when the runnable runs on the main thread, so a listener
        // added between posting and running still hears this result.
        for (Iterator iterator = chatModel.sessionListeners.iterator(); iterator.hasNext();) {
            listener = (ChatModel.ChatListener) iterator.next();
            switch (notifyType) {
                case 0:
                    listener.onMessageAdded(sessionId, message);
                    break;
                case 1:
                    listener.onMessageUpdated(sessionId, message);
                    break;
                case 2:
                    listener.onSendFailed(errorCode, errorMsg, sessionId, message);
                    break;
            }
        }
    }
}
