/*
 * Request built on JceRequest with the fixed value 252 passed to its constructor. getBody sends a
 * TGetGameClassifyInfoReq carrying showGameIndex, which is 0 unless the second constructor sets
 * it. getBodyClass names TGetGameClassifyInfoRsp as the response type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetGameClassifyInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetGameClassifyInfoRsp;

/**
 * 请求游戏分类信息
 *
 */
public class GameClassifyRequest extends JceRequest {
    private int showGameIndex = 0;

    public GameClassifyRequest() {
        super(252);
    }

    public GameClassifyRequest(int showGameIndex) {
        super(252);
        this.showGameIndex = showGameIndex;
    }

    @Override
    protected JceStruct getBody() {
        TGetGameClassifyInfoReq req = new TGetGameClassifyInfoReq();
        req.showGameIndex = showGameIndex;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetGameClassifyInfoRsp.class;
    }
}
