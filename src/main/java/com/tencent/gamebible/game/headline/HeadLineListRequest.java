/*
 * Network request for one page of a game's headlines. Command 1231 carries a TGameHeadlineListReq
 * built from the constructor arguments, and the reply is parsed as TGameHeadlineListRsp.
 */
package com.tencent.gamebible.game.headline;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGameHeadlineListReq;
import com.tencent.gamebible.jce.GameBible.TGameHeadlineListRsp;

public class HeadLineListRequest extends JceRequest {
    private long gameId;
    private int startIndex;
    private int size;
    private long timeStamp;

    public HeadLineListRequest(long gameId, int startIndex, int size, long timeStamp) {
        // HeadLineRequest.onRequestSuccess handles task id 1231, which matches this value.
        super(1231);

        this.gameId = gameId;
        this.startIndex = startIndex;
        this.size = size;
        this.timeStamp = timeStamp;
    }

    @Override
    protected JceStruct getBody() {

        TGameHeadlineListReq req = new TGameHeadlineListReq();
        req.game_id = gameId;
        req.start_index = startIndex;
        req.size = size;
        req.time_stamp = timeStamp;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGameHeadlineListRsp.class;
    }
}
