/*
 * Search request for pindao: it copies keyword, page number and page size into a SearchPindaoReq
 * body and expects SearchPindaoRsp back.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.SearchPindaoReq;
import com.tencent.gamebible.jce.GameBible.SearchPindaoRsp;

public class SearchPindaoRequest extends JceRequest {
    private String keyword;
    private int pageNo;
    private int pageSize;

    public SearchPindaoRequest(String keyword, int pageNo, int pageSize) {
        // SearchManager.onRequestSuccess matches id 290 to cast the response to SearchPindaoRsp.
        super(290);

        this.keyword = keyword;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected JceStruct getBody() {
        SearchPindaoReq req = new SearchPindaoReq();

        req.keyword = keyword;
        req.pageNo = pageNo;
        req.pageSize = pageSize;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return SearchPindaoRsp.class;
    }
}
