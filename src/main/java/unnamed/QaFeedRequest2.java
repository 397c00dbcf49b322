/*
 * Requests a page of the Q&A feed using the same TGetQAFeedReq and TGetQAFeedRsp as
 * QaFeedPageRequest, but passes 5569 instead of 5567 to JceRequest.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedReq;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedRsp;

/** 拉取问答列表请求 */
public class QaFeedRequest2 extends JceRequest {
    private int index = 0;
    private int size = 20;

    public QaFeedRequest2(int pagestart, int size) {
        super(5569);
        index = pagestart;
        this.size = size;
    }

    /**
     * The start index and size are copied unchanged and not checked for range.
     */
    @Override
    protected JceStruct getBody() {
        TGetQAFeedReq req = new TGetQAFeedReq();
        req.index = index;
        req.size = size;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetQAFeedRsp.class;
    }
}
