/*
 * JCE request with code 4015 for the user's show-girl subscription status in a channel. The
 * reply's is_follow value becomes both the stored switch and the dispatched result.
 */
package com.tencent.gamebible.channel.home.live;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetSubscribeShowGirlStatusReq;
import com.tencent.gamebible.jce.GameBible.TGetSubscribeShowGirlStatusRsp;

public class ShowGirlStatusRequest extends JceRequest {
    private long pindaoId;

    public ShowGirlStatusRequest(long pindaoId) {
        super(4015);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        TGetSubscribeShowGirlStatusReq req = new TGetSubscribeShowGirlStatusReq();
        req.pindao_id = pindaoId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // If the decoded body is missing or of another type, the 4015 branch skips both the switch
        // update and the dispatch.
        return TGetSubscribeShowGirlStatusRsp.class;
    }
}
