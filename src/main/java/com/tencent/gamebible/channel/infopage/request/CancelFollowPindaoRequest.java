/*
 * Builds the request that cancels a follow on one channel, identified by pindaoId. getBody copies
 * that id into a TCancelFollowPindaoReq, and the JceRequest superclass receives the constant 1211
 * through its constructor.
 */
package com.tencent.gamebible.channel.infopage.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TCancelFollowPindaoReq;

/**
 * 取消订阅频道请求
 *
 */
public class CancelFollowPindaoRequest extends JceRequest {

    public long pindaoId;

    public CancelFollowPindaoRequest(long pindaoId) {
        super(1211);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        TCancelFollowPindaoReq resp = new TCancelFollowPindaoReq();
        resp.pindaoId = pindaoId;
        return resp;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // Returns null, whereas GetPindaoInfoRequest returns a response struct class here.
        return null;
    }
}
