/*
 * Requests the hot recommended game list: unlike the neighbouring requests its structs come from
 * the GameProto package rather than GameBible, the stored flag is copied into a new
 * TGetHotRecommendGameListReq on each getBody call, and replies decode as
 * TGetHotRecommendGameListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameProto.TGetHotRecommendGameListReq;
import com.tencent.gamebible.jce.GameProto.TGetHotRecommendGameListRsp;

/**
 * The hot recommended games (957); flag is sent as given.
 */
public class GetHotRecommendGameListRequest extends JceRequest {
    public int flag;

    public GetHotRecommendGameListRequest(int flag) {
        super(957);
        this.flag = flag;
    }

    @Override
    protected JceStruct getBody() {
        TGetHotRecommendGameListReq req = new TGetHotRecommendGameListReq();
        req.flag = flag;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetHotRecommendGameListRsp.class;
    }
}
