/*
 * Passed by MsgAdapter to each row; called with the sequence number of a message to delete.
 */
package com.tencent.gamebible.message.modules;

public interface MsgRemoveListener {
    void removeMsg(long msgSeq);
}
