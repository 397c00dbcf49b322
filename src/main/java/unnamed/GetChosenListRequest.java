/*
 * Requests one page of chosen feeds for a business id in the same shape as the album request: the
 * constructor stores biz id, start index and page size, getBody copies them into a new
 * TGetChosenListReq, and replies decode as TGetChosenListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetChosenListReq;
import com.tencent.gamebible.jce.GameBible.TGetChosenListRsp;

/**
 * One page of the chosen (video) feeds of a business id (5454), starting at startIndex.
 */
public class GetChosenListRequest extends JceRequest {
    public int bizId;
    public int startIndex;
    public int pageSize;


    /**
     * No bounds are checked, so zero or negative values are sent as given.
     */
    public GetChosenListRequest(int bizId, int startIndex, int pageSize) {
        super(5454);
        this.bizId = bizId;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected JceStruct getBody() {
        TGetChosenListReq req = new TGetChosenListReq();
        req.biz_id = bizId;
        req.start_index = startIndex;
        req.page_size = pageSize;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetChosenListRsp.class;
    }
}
