/*
 * Requests one page of albums for a business id: the constructor stores the three public fields,
 * getBody copies them into a new TGetAlbumsListPageReq each time it runs, and the reply is decoded
 * as TGetAlbumsListPageRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetAlbumsListPageReq;
import com.tencent.gamebible.jce.GameBible.TGetAlbumsListPageRsp;

/**
 * One page of the banner albums of a business id (5453), starting at startIndex.
 */
public class GetAlbumsListPageRequest extends JceRequest {
    public int bizId;
    public int startIndex;
    public int pageSize;


    public GetAlbumsListPageRequest(int bizId, int startIndex, int pageSize) {
        super(5453);
        this.bizId = bizId;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected JceStruct getBody() {
        // The body is built on demand, so changes to the public fields after construction still
        // reach the request.
        TGetAlbumsListPageReq req = new TGetAlbumsListPageReq();
        req.biz_id = bizId;
        req.start_index = startIndex;
        req.page_size = pageSize;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetAlbumsListPageRsp.class;
    }
}
