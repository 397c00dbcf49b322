/*
 * Network request for a game's PUA filter options. It is created with action 5358, the value
 * FilterOptionsLoader switches on. The body carries only the game id, and getBodyClass names
 * TGetPUAFilterOptionsRsp, the type the loader checks the response data against.
 */
package com.tencent.gamebible.channel.friends.filter;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPUAFilterOptionsReq;
import com.tencent.gamebible.jce.GameBible.TGetPUAFilterOptionsRsp;

public class PuaFilterOptionsRequest extends JceRequest {
    public long gameId;

    public PuaFilterOptionsRequest(long gameId) {
        super(5358);
        this.gameId = gameId;
    }

    @Override
    protected JceStruct getBody() {
        TGetPUAFilterOptionsReq req = new TGetPUAFilterOptionsReq();
        req.game_id = gameId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetPUAFilterOptionsRsp.class;
    }
}
