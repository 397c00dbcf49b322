/*
 * Callback from both push decoders, giving the push kind and the server's newest seq.
 */
package com.tencent.gamebible.chat.model;

interface NewMessagePushListener {
    void onNewChatMsg(int pushType, long serverSeq);
}
