/*
 * JCE request with code 4013 that subscribes to a channel's show girl; on success the switch is
 * set on and true is dispatched with the channel id.
 */
package com.tencent.gamebible.channel.home.live;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TSubscribeShowGirlReq;

public class SubscribeShowGirlRequest extends JceRequest {
    private long pindaoId;

    public SubscribeShowGirlRequest(long pindaoId) {
        super(4013);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        TSubscribeShowGirlReq req = new TSubscribeShowGirlReq();
        req.pindao_id = pindaoId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // No reply body is decoded; the 4013 branch reads nothing from the response data.
        return null;
    }
}
