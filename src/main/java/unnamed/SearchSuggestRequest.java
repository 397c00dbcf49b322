/*
 * Suggestion request: it copies keyword, page number, page size and search type into a
 * SearchSuggestReq body and expects SearchSuggestRsp back.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.SearchSuggestReq;
import com.tencent.gamebible.jce.GameBible.SearchSuggestRsp;

public class SearchSuggestRequest extends JceRequest {
    private String keyword;
    private int pageNo;
    private int pageSize;
    private int searchType;

    public SearchSuggestRequest(String keyword, int pageNo, int pageSize, int searchType) {
        // SearchManager.onRequestSuccess matches id 283 to cast the response to SearchSuggestRsp.
        super(283);

        this.keyword = keyword;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        // The search type is passed through unchanged from SearchManager.requestSuggest.
        this.searchType = searchType;
    }

    @Override
    protected JceStruct getBody() {
        SearchSuggestReq req = new SearchSuggestReq();

        req.keyword = keyword;
        req.pageNo = pageNo;
        req.pageSize = pageSize;
        req.searchType = searchType;

        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return SearchSuggestRsp.class;
    }
}
