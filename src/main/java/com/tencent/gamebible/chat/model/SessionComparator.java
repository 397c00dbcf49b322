/*
 * Orders chat sessions newest first by their last send time, for ChatModel.getChatSessions.
 */
package com.tencent.gamebible.chat.model;

import java.util.Comparator;

/** 按照最后发送时间倒序排序 */
class SessionComparator implements Comparator {
    final ChatModel chatModel;

    SessionComparator(ChatModel chatModel) {
        this.chatModel = chatModel;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByLastSendTime((ChatSession) lhs, (ChatSession) rhs);
    }

    public int compareByLastSendTime(ChatSession lhs, ChatSession rhs) {
        long timeDif = rhs.lastestSendTime - lhs.lastestSendTime;
        // Compares by sign rather than casting the long difference to int; e.g. lhs 100 and rhs
        // 200 give 100, so 1 and lhs sorts after rhs.
        return timeDif == 0 ? 0 : timeDif > 0 ? 1 : -1;
    }
}
