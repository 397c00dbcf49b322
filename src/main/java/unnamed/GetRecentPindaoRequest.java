/*
 * Requests a slice of items under command 2055: start, size and the game id pass unchanged into a
 * TGetRecentPindaoReq, and TGetRecentPindaoRsp is given through getBodyClass.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetRecentPindaoReq;
import com.tencent.gamebible.jce.GameBible.TGetRecentPindaoRsp;

public class GetRecentPindaoRequest extends JceRequest {

    private int start;

    private int size;

    private long gameId;

    /**
     * No range check is made here; start and size reach the struct exactly as passed.
     */
    public GetRecentPindaoRequest(int start, int size, long gameId) {
        super(2055);
        this.start = start;
        this.size = size;
        this.gameId = gameId;
    }

    @Override
    protected JceStruct getBody() {
        // The three fields are copied one to one into a new struct on each call.
        TGetRecentPindaoReq req = new TGetRecentPindaoReq();
        req.start = start;
        req.size = size;
        req.gameId = this.gameId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetRecentPindaoRsp.class;
    }
}
