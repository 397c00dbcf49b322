/*
 * Sends a game id and a user id under command 219 as a TGetGameDetailReq, and names
 * TGetGameDetailRsp through getBodyClass.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameProto.TGetGameDetailReq;
import com.tencent.gamebible.jce.GameProto.TGetGameDetailRsp;

public class GetGameDetailRequest extends JceRequest {
    private long gameId = 0;
    private long userId = 0;

    public GetGameDetailRequest(long gameId, long userId) {
        super(219);
        this.gameId = gameId;
        this.userId = userId;
    }

    @Override
    protected JceStruct getBody() {
        // A fresh struct is filled from the two fields on every call, mapping gameId to lGameId
        // and userId to lUid, so repeated sends carry the same ids.
        TGetGameDetailReq req = new TGetGameDetailReq();
        req.lGameId = gameId;
        req.lUid = userId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetGameDetailRsp.class;
    }
}
