/*
 * Requests the followed-game list: it sends the given context string in a TGetFollowGameListReq
 * and decodes replies as TGetFollowGameListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.jce.GameProto.TGetFollowGameListReq;
import com.tencent.gamebible.jce.GameProto.TGetFollowGameListRsp;

public class GetFollowGameListRequest extends com.tencent.gamebible.core.network.request.JceRequest {
    /**
     * Copied into a new body on every getBody call, so the body carries the value this field holds
     * when getBody runs.
     */
    public String context;
    public GetFollowGameListRequest(String context) {
        super(215);
        this.context = context;
    }

    @Override
    protected JceStruct getBody() {
        TGetFollowGameListReq req = new TGetFollowGameListReq();
        req.context = this.context;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetFollowGameListRsp.class;
    }
}
