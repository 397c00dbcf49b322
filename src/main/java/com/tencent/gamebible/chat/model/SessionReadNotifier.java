/*
 * Runnable posted by ChatModel.notifySessionRedDot that tells every registered red-dot listener,
 * on the main thread, which session's unread count was cleared or which unread session was
 * deleted.
 */
package com.tencent.gamebible.chat.model;

import java.util.Iterator;

class SessionReadNotifier implements Runnable {
    final ChatModel chatModel;
    final long sessionId;

    SessionReadNotifier(ChatModel chatModel, long sessionId) {
        this.chatModel = chatModel;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        ChatModel.RedDotListener listener;
        for (Iterator iterator = chatModel.redDotListeners.iterator(); iterator.hasNext();) {
            listener = (ChatModel.RedDotListener) iterator.next();
            listener.onRedDotCleared(sessionId);
        }
    }
}
