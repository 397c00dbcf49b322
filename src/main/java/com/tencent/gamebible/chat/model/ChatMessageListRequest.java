/*
 * Describes the network request that fetches chat messages newer than the client's highest seq:
 * command 491, a TGetNewChatMsgListReq body and a TGetNewChatMsgListRsp response.
 */
package com.tencent.gamebible.chat.model;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetNewChatMsgListReq;
import com.tencent.gamebible.jce.GameBible.TGetNewChatMsgListRsp;

import java.util.ArrayList;

class ChatMessageListRequest extends JceRequest {

    /**
     * 请求类型
     */
    final int requestType;

    /** 客户端当前最大seq */
    private final long clientSeq;

    /** 翻页时的页大小 */
    private final int pageSize;

    /** 客户端支持的消息类型 */
    private final ArrayList<Integer> supportMsgTypes;

    /**
     * @param clientSeq client seq
     * @param pageSize       page size
     * @param supportMsgTypes support msg types
     * @param requestType requestType
     */
    public ChatMessageListRequest(long clientSeq, int pageSize,
            ArrayList<Integer> supportMsgTypes,
            int requestType) {
        // 491 is the command id ChatModel.onRequestSuccess checks to treat the response as a
        // message list.
        super(491);

        this.clientSeq = clientSeq;
        this.pageSize = pageSize;
        this.supportMsgTypes = supportMsgTypes;
        this.requestType = requestType;
    }

    @Override
    protected JceStruct getBody() {
        // requestType is not copied into the body; it stays on the request so the success handler
        // can read it back and pass it to the callback.
        TGetNewChatMsgListReq request = new TGetNewChatMsgListReq();
        request.client_seq = clientSeq;
        request.page_size = pageSize;
        request.support_msg_type_list = supportMsgTypes;
        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // Tells the base request which structure to decode the response into.
        return TGetNewChatMsgListRsp.class;
    }
}
