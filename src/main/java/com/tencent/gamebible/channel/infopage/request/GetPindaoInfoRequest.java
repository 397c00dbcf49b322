/*
 * Builds the request that fetches one channel's info. The constructor passes 1204 to JceRequest,
 * and getBody sends pindaoId in a TGetPindaoInfoReq.
 */
package com.tencent.gamebible.channel.infopage.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoInfoRsp;

/**
 * 获取群组信息请求
 *
 */
public class GetPindaoInfoRequest extends JceRequest {

    public long pindaoId;

    public GetPindaoInfoRequest(long pindaoId) {
        super(1204);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        TGetPindaoInfoReq resp = new TGetPindaoInfoReq();
        resp.pindaoId = pindaoId;
        return resp;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // Of the request classes here, this one returns a response class other than null, and
        // UpdatePindaoRequest is the other.
        return TGetPindaoInfoRsp.class;
    }
}
