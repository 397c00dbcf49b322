/*
 * JCE request with code 4014 that undoes SubscribeShowGirlRequest for a channel; on success the
 * switch is turned off and false is dispatched with the channel id.
 */
package com.tencent.gamebible.channel.home.live;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TUnSubscribeShowGirlReq;

public class UnsubscribeShowGirlRequest extends JceRequest {
    private long pindaoId;

    public UnsubscribeShowGirlRequest(long pindaoId) {
        super(4014);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        TUnSubscribeShowGirlReq req = new TUnSubscribeShowGirlReq();
        req.pindao_id = pindaoId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // No reply body is decoded, because the 4014 branch uses only the fact that the request
        // succeeded.
        return null;
    }
}
