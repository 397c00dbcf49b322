package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetGamePunchPindaoListReq;
import com.tencent.gamebible.jce.GameBible.TGetGamePunchPindaoListRsp;

/**
 * <p>
 * Request from client to inquire all 打卡 entries available for a particular game.
 * The response body is a
 * {@link com.tencent.gamebible.jce.GameBible.TGetGamePunchPindaoListRsp}.
 * </p>
 */
public class PunchPindaoListRequest extends JceRequest {

    public long gameId;

    public PunchPindaoListRequest(long gameId) {
        // 5206 is the command id. PunchInfoManager matches the same value in its success and
        // failure handlers, so all three must change together.
        super(5206);
        this.gameId = gameId;
    }

    @Override
    protected JceStruct getBody() {
        TGetGamePunchPindaoListReq req = new TGetGamePunchPindaoListReq();
        req.gameId = gameId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // onRequestSuccess casts the response data to this class.
        return TGetGamePunchPindaoListRsp.class;
    }

}
