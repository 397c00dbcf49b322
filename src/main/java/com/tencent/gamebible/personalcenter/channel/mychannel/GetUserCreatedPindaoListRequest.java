/*
 * Builds the request for one page of channels a user created; the presenter sends it with start
 * index 0 to refresh, or with the next index from the previous reply to load more.
 */
package com.tencent.gamebible.personalcenter.channel.mychannel;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetUserCreatedPindaoListReq;
import com.tencent.gamebible.jce.GameBible.TGetUserCreatedPindaoListRsp;

public class GetUserCreatedPindaoListRequest extends JceRequest {
    private long userId = 0;
    private int startIndex = 0;

    public GetUserCreatedPindaoListRequest(long userId, int startIndex) {
        // The presenter's success handler switches on code 1201 to read the reply as a
        // created-channel list.
        super(1201);
        this.userId = userId;
        this.startIndex = startIndex;
    }

    @Override
    protected JceStruct getBody() {
        TGetUserCreatedPindaoListReq req = new TGetUserCreatedPindaoListReq();
        req.lUin = userId;
        req.iStartIndex = startIndex;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // Tells the base request which type to decode the reply body into.
        return TGetUserCreatedPindaoListRsp.class;
    }

}
