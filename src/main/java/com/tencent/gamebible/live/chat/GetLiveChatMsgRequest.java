/*
 * Builds the command-4001 request that fetches live chat messages. The four values are fixed at
 * construction. Each getBody call copies them into a new TGetLiveChatMsgReq, and getBodyClass
 * names TGetLiveChatMsgRsp as the type the reply body is read into.
 */
package com.tencent.gamebible.live.chat;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetLiveChatMsgReq;
import com.tencent.gamebible.jce.GameBible.TGetLiveChatMsgRsp;

/**
 * Request to get live chat message
 */
public class GetLiveChatMsgRequest extends JceRequest {

    private long tvId;
    private long timestamp;
    private String streamId;
    private boolean streamSuccess;

    public GetLiveChatMsgRequest(long tvId, long timestamp, String streamId, boolean streamSuccess) {
        super(4001);
        this.tvId = tvId;
        this.timestamp = timestamp;
        this.streamId = streamId;
        this.streamSuccess = streamSuccess;
    }

    @Override
    protected JceStruct getBody() {
        TGetLiveChatMsgReq req = new TGetLiveChatMsgReq();
        req.tvId = tvId;
        req.timestamp = timestamp;
        req.streamId = streamId;
        // streamSuccess is sent under the shorter field name streamSuc.
        req.streamSuc = streamSuccess;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetLiveChatMsgRsp.class;
    }

}
