/*
 * Requests the PK history result head for one channel. getBody copies the constructor's pindaoId
 * into a new TPindaoPKHistoryResultHeadReq, and TPindaoPKHistoryResultHeadRsp is the expected
 * response class.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TPindaoPKHistoryResultHeadReq;
import com.tencent.gamebible.jce.GameBible.TPindaoPKHistoryResultHeadRsp;

public class PkHeadRequest extends JceRequest {

    public PkHeadRequest(long pindaoId) {
        super(5260);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        TPindaoPKHistoryResultHeadReq req = new TPindaoPKHistoryResultHeadReq();
        req.pindaoId = pindaoId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TPindaoPKHistoryResultHeadRsp.class;
    }

    private long pindaoId;

}
