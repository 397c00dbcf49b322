/*
 * Builds the request that follows one channel. The constructor passes 1210 to JceRequest, and
 * getBody puts pindaoId into a TFollowPindaoReq.
 */
package com.tencent.gamebible.channel.infopage.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TFollowPindaoReq;

/**
 * 订阅频道请求
 *
 */
public class FollowPindaoRequest extends JceRequest {

    public long pindaoId;

    public FollowPindaoRequest(long pindaoId) {
        super(1210);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        TFollowPindaoReq resp = new TFollowPindaoReq();
        resp.pindaoId = pindaoId;
        return resp;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // Returns null, whereas GetPindaoInfoRequest returns a response struct class from this
        // method.
        return null;
    }
}
