/*
 * Orders chat messages ascending by messageSeq, as used by ChatDatabase's query sorts.
 */
package com.tencent.gamebible.chat.model;

import java.util.Comparator;

final class ChatMessageSeqComparator implements Comparator {
    ChatMessageSeqComparator() {
        super();
    }

    public int compareBySeq(ChatMessage chatMessage, ChatMessage t1) {
        // The long difference is reduced to its sign rather than cast to int; for example,
        // sequences 5 and 9 differ by -4, giving -1.
        long resultValue = chatMessage.messageSeq - t1.messageSeq;
        if (resultValue == 0) {
            return 0;
        }
        if (resultValue > 0) {
            return 1;
        }
        return -1;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareBySeq((ChatMessage) lhs, (ChatMessage) rhs);
    }
}
