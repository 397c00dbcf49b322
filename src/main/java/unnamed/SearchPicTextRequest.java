/*
 * Search request for articles: it copies keyword, page number and page size into a
 * SearchPicTextReq body and expects SearchPicTextRsp back.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.SearchPicTextReq;
import com.tencent.gamebible.jce.GameBible.SearchPicTextRsp;

public class SearchPicTextRequest extends JceRequest {
    private String keyword;
    private int pageNo;
    private int pageSize;

    public SearchPicTextRequest(String keyword, int pageNo, int pageSize) {
        // SearchManager.onRequestSuccess matches id 286 to cast the response to SearchPicTextRsp.
        super(286);

        this.keyword = keyword;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected JceStruct getBody() {
        SearchPicTextReq req = new SearchPicTextReq();

        req.keyword = keyword;
        req.pageNo = pageNo;
        req.pageSize = pageSize;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return SearchPicTextRsp.class;
    }
}
