/*
 * Requests a page of a channel's PK history results, starting from a date string. getBody copies
 * the three constructor arguments into a new TGetPindaoPKHistoryResultReq, and
 * TGetPindaoPKHistoryResultRsp is the response class.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKHistoryResultReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKHistoryResultRsp;

public class PkHistoryRequest extends JceRequest {

    public PkHistoryRequest(long pindaoId, int pageSize, String startDate) {
        super(5258);
        this.pindaoId = pindaoId;
        this.pageSize = pageSize ;
        this.startDate = startDate ;
    }

    @Override
    protected JceStruct getBody() {
        TGetPindaoPKHistoryResultReq req = new TGetPindaoPKHistoryResultReq();
        req.pindaoId = pindaoId;
        req.pageSize = pageSize ;
        req.startDate = startDate ;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetPindaoPKHistoryResultRsp.class;
    }

    /**
     * The fields are set only in the constructor, so repeated getBody calls build equal bodies.
     */
    private long pindaoId;
    private int pageSize;
    private String startDate;

}
