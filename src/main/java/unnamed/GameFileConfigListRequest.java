/*
 * Command 5359 request for one page of configured game files, sent as a begin index and page size,
 * with TGetConfigGameFileListRsp as its reply struct.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetConfigGameFileListReq;
import com.tencent.gamebible.jce.GameBible.TGetConfigGameFileListRsp;

public class GameFileConfigListRequest extends JceRequest {

    private int beginIndex = 0;
    /**
     * The default of 20 never reaches the body, because the only constructor overwrites both
     * fields.
     */
    private int pageSize = 20;

    public GameFileConfigListRequest(int beginIndex, int pageSize) {
        super(5359);
        this.beginIndex = beginIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected JceStruct getBody() {
        TGetConfigGameFileListReq req = new TGetConfigGameFileListReq();
        req.begin_index = beginIndex;
        req.page_size = pageSize;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetConfigGameFileListRsp.class;
    }
}
