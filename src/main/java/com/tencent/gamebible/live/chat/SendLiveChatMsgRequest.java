/*
 * Wraps one chat message and its tv id into a TSendLiveChatMsgReq sent as command 4000. getMsgType
 * reads the message type back from the request.
 */
package com.tencent.gamebible.live.chat;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TLiveChatMsg;
import com.tencent.gamebible.jce.GameBible.TSendLiveChatMsgReq;

/**
 * Request to send live chat messages
 */
public class SendLiveChatMsgRequest extends JceRequest {

    private long tvId;
    private TLiveChatMsg msg;

    public SendLiveChatMsgRequest(long tvId, TLiveChatMsg msg) {
        super(4000);
        this.tvId = tvId;
        this.msg = msg;
    }

    public int getMsgType() {
        // -1 means the request was built with a null message.
        return msg != null ? msg.msgType : -1;
    }

    @Override
    protected JceStruct getBody() {
        TSendLiveChatMsgReq req = new TSendLiveChatMsgReq();
        req.tvId = tvId;
        req.liveChatMsg = msg;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }

}
