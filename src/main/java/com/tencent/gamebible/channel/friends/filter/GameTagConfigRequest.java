/*
 * Network request for a game's tag configuration. It is created with action 5356, the value
 * FilterOptionsLoader switches on. The body carries only the game id, and getBodyClass names
 * TGetGameTagConfigRsp, the type the loader checks the response data against.
 */
package com.tencent.gamebible.channel.friends.filter;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetGameTagConfigReq;
import com.tencent.gamebible.jce.GameBible.TGetGameTagConfigRsp;

public class GameTagConfigRequest extends JceRequest {
    public long gameId;
    public GameTagConfigRequest(long gameId) {
        super(5356);
        this.gameId = gameId;
    }

    @Override
    protected JceStruct getBody() {
        TGetGameTagConfigReq req = new TGetGameTagConfigReq();
        req.game_id = gameId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetGameTagConfigRsp.class;
    }
}
