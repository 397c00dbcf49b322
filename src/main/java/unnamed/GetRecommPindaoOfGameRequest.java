/*
 * Sends a single game id under command 2054 as a TGetRecommPindaoOfGameReq, and names
 * TGetRecommPindaoOfGameRsp through getBodyClass.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetRecommPindaoOfGameReq;
import com.tencent.gamebible.jce.GameBible.TGetRecommPindaoOfGameRsp;

public class GetRecommPindaoOfGameRequest extends JceRequest {

    private long gameId;

    public GetRecommPindaoOfGameRequest(long gameId) {
        super(2054);
        this.gameId = gameId;
    }

    @Override
    protected JceStruct getBody() {
        // Built anew on each call, with gameId as the only field set on the struct.
        TGetRecommPindaoOfGameReq req = new TGetRecommPindaoOfGameReq();
        req.gameId = gameId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetRecommPindaoOfGameRsp.class;
    }
}
