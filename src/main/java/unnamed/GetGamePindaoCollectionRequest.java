/*
 * Sends one game id under command 953 as a TGetGamePindaoCollectionReq, and names
 * TGetGamePindaoCollectionRsp through getBodyClass.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetGamePindaoCollectionReq;
import com.tencent.gamebible.jce.GameBible.TGetGamePindaoCollectionRsp;

public class GetGamePindaoCollectionRequest extends JceRequest {

    private long gameId;

    public GetGamePindaoCollectionRequest(long gameId) {
        super(953);
        this.gameId = gameId;
    }

    @Override
    protected JceStruct getBody() {
        // The struct is rebuilt on each call, with gameId copied into lGameId, the only field this
        // request sets.
        TGetGamePindaoCollectionReq req = new TGetGamePindaoCollectionReq();
        req.lGameId = gameId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetGamePindaoCollectionRsp.class;
    }
}
