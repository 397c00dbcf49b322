/*
 * User search request: it copies keyword, page number and page size into a SearchUserReq body and
 * expects SearchUserRsp back.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.SearchUserReq;
import com.tencent.gamebible.jce.GameBible.SearchUserRsp;

public class SearchUserRequest extends JceRequest {
    private String keyword;
    private int pageNo;
    private int pageSize;

    public SearchUserRequest(String keyword, int pageNo, int pageSize) {
        // SearchManager.onRequestSuccess matches id 289 to cast the response to SearchUserRsp.
        super(289);

        this.keyword = keyword;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected JceStruct getBody() {
        SearchUserReq req = new SearchUserReq();

        req.keyword = keyword;
        req.pageNo = pageNo;
        req.pageSize = pageSize;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return SearchUserRsp.class;
    }
}
