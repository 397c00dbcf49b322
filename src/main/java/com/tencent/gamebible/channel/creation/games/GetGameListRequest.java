/*
 * Builds a paged game-list request. start and count are copied into a new request body each time
 * getBody runs, and the reply is decoded as TGetGameListRsp. The constructor passes a fixed
 * command number to the base request.
 */
package com.tencent.gamebible.channel.creation.games;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.CGetGameListReq;
import com.tencent.gamebible.jce.GameBible.TGetGameListRsp;

public class GetGameListRequest extends JceRequest {
    public GetGameListRequest(int start, int count) {
        super(0xEB);
        this.start = start;
        this.count = count;
    }

    public int start;
    public int count;

    @Override
    protected JceStruct getBody() {
        CGetGameListReq req = new CGetGameListReq();
        req.num = count;
        req.start = start;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetGameListRsp.class;
    }
}
