/*
 * Search request for games: it carries keyword, page number and page size into a SearchGameInfoReq
 * body and names SearchGameInfoRsp as the response type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.SearchGameInfoReq;
import com.tencent.gamebible.jce.GameBible.SearchGameInfoRsp;

public class SearchGameInfoRequest extends JceRequest {
    private String keyword;
    private int pageNo;
    private int pageSize;

    public SearchGameInfoRequest(String keyword, int pageNo, int pageSize) {
        // SearchManager.onRequestSuccess matches id 284 to cast the response to SearchGameInfoRsp.
        super(284);

        this.keyword = keyword;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected JceStruct getBody() {
        SearchGameInfoReq req = new SearchGameInfoReq();

        req.keyword = keyword;
        req.pageNo = pageNo;
        req.pageSize = pageSize;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return SearchGameInfoRsp.class;
    }
}
