/*
 * Command 863 request that sends a uid with a start index and page size, and declares
 * TGetBeFollowUserListRsp as its reply struct.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetBeFollowUserListReq;
import com.tencent.gamebible.jce.GameBible.TGetBeFollowUserListRsp;

/**
 * 获取某用户的被关注者列表
 */
public class BeFollowUserListRequest extends JceRequest {
    // 目标用户的 uid
    public long uid = 0;
    private int startIndex = 0;
    private int pageSize = 0;

    public BeFollowUserListRequest(long uid1, int startIndex, int pageSize) {
        super(863);
        this.uid = uid1;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected JceStruct getBody() {
        // The three values go into the body as given, with no range check; e.g. (42, 20, 10) sends
        // uid 42, start_index 20 and page_size 10.
        TGetBeFollowUserListReq req = new TGetBeFollowUserListReq();
        req.uid = uid;
        req.start_index = startIndex;
        req.page_size = pageSize;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetBeFollowUserListRsp.class;
    }
}
