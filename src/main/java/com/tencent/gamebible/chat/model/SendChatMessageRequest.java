/*
 * Network request for command 490 that sends one chat message to a receiver, converting the
 * ChatMessage to its wire form and expecting a TSendChatMsgRsp carrying the server's copy.
 */
package com.tencent.gamebible.chat.model;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TChatMsgInfo;
import com.tencent.gamebible.jce.GameBible.TSendChatMsgReq;
import com.tencent.gamebible.jce.GameBible.TSendChatMsgRsp;

class SendChatMessageRequest extends JceRequest {

    /** 发送给谁 */
    private final long receiverId;
    /** 消息 */
    private final ChatMessage message;

    /**
     * @param receiverId 发送给谁
     * @param message   发送内容
     */
    public SendChatMessageRequest(long receiverId, ChatMessage message) {
        // 490 is the command id ChatModel.onRequestSuccess treats as a send reply.
        super(490);

        this.receiverId = receiverId;
        this.message = message;
    }

    @Override
    protected JceStruct getBody() {
        // The body is built from the message's fields when getBody runs, not when the request is
        // constructed.
        TChatMsgInfo msgInfo = message.toTChatMsgInfo();
        TSendChatMsgReq request = new TSendChatMsgReq();
        request.receiver_id = receiverId;
        request.msg_info = msgInfo;

        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TSendChatMsgRsp.class;
    }
}
