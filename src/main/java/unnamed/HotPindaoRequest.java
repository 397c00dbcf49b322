/*
 * Builds a hot channel list request. The constructor picks the request id and fills the paging
 * fields. getBody copies those fields into a TGetHotPindaoReq, and getBodyClass names
 * TGetHotPindaoRsp as the response type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetHotPindaoReq;
import com.tencent.gamebible.jce.GameBible.TGetHotPindaoRsp;

/**
 * Channel hot request
 */
public class HotPindaoRequest extends JceRequest {

    /**
     * Requests the default hot channel list, not bound to a game.
     */
    public HotPindaoRequest(int startIndex, int expectNum) {
        // The game-free form passes 1223 and the game-bound form passes 1216, so the two are sent
        // as different requests.
        super(1223);
        this.startIndex = startIndex;
        this.gameId = 0L;
        this.expectNum = expectNum;
    }

    public HotPindaoRequest(long gameId, int startIndex, int expectNum) {
        super(1216);
        this.startIndex = startIndex;
        this.gameId = gameId;
        this.expectNum = expectNum;
    }

    @Override
    protected JceStruct getBody() {
        TGetHotPindaoReq req = new TGetHotPindaoReq();
        req.expectNum = expectNum;
        req.startIndex = startIndex;
        req.gameId = gameId;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetHotPindaoRsp.class;
    }

    /**
     * These initialisers run before the constructor body, so the constructor arguments always
     * overwrite these defaults.
     */
    private int startIndex = 0;
    public long gameId = 0;
    private int expectNum = 10;
}
