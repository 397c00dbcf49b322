/*
 * Builds the request that cancels a channel alarm clock. The constructor stores the channel id and
 * passes 1228 to JceRequest, and getBody copies that id into the pindao_id field of a
 * TCancelPindaoAlarmClockReq.
 */
package com.tencent.gamebible.channel.infopage.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TCancelPindaoAlarmClockReq;

public class CancelPindaoAlarmClockRequest extends JceRequest {
    private long pindaoId;

    public CancelPindaoAlarmClockRequest(long pindaoId) {
        super(1228);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        TCancelPindaoAlarmClockReq resp = new TCancelPindaoAlarmClockReq();
        resp.pindao_id = pindaoId;
        return resp;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // Returns null, whereas GetPindaoInfoRequest returns a response struct class from this
        // method.
        return null;
    }
}
