/*
 * Builds the command 2002 request for candidate channel icons of one type, optionally tied to a
 * game; the reply is decoded as a TGetPindaoCandidateIconRsp.
 */
package com.tencent.gamebible.channel.creation;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoCandidateIconReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoCandidateIconRsp;

public class CandidateIconRequest extends JceRequest {

    /**
     * Sent as iType. The manager uses 1 for the icons of one game and 2 for general icons.
     */
    public int channelType;
    public long relativeGameId;

    public CandidateIconRequest() {
        super(2002);
    }

    @Override
    protected JceStruct getBody() {
        TGetPindaoCandidateIconReq req = new TGetPindaoCandidateIconReq();
        req.iType = channelType;
        req.lGameId = relativeGameId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetPindaoCandidateIconRsp.class;
    }
}
