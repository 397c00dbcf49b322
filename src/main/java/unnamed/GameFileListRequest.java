/*
 * Command 5354 request for one page of a user's game files. The uid, begin index and page size go
 * into TGetGameFileListReq, and TGetGameFileListRsp is the reply struct.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetGameFileListReq;
import com.tencent.gamebible.jce.GameBible.TGetGameFileListRsp;

public class GameFileListRequest extends JceRequest {
    public long uid = 0;

    private int beginIndex = 0;
    /**
     * Both defaults are replaced by the constructor, so the caller always picks the page; e.g. (7,
     * 40, 20) sends begin_index 40 and page_size 20.
     */
    private int pageSize = 20;

    public GameFileListRequest(long userId, int beginIndex, int pageSize) {
        super(5354);
        uid = userId;
        this.beginIndex = beginIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected JceStruct getBody() {
        TGetGameFileListReq req = new TGetGameFileListReq();
        req.uid = uid;
        req.begin_index = beginIndex;
        req.page_size = pageSize;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetGameFileListRsp.class;
    }
}
