/*
 * Command 5570 feed request that carries an index and a size in TGetQAFeedReq, with TGetQAFeedRsp
 * as its reply struct. QaFeedPager uses it for the answer feed, starting at 0 and then at the
 * reply's next index.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedReq;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedRsp;

public class QaFeedRequest extends JceRequest {

    private int index = 0;
    private int size = 20;

    public QaFeedRequest(int index, int size) {
        super(5570);
        this.index = index;
        this.size = size;
    }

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
