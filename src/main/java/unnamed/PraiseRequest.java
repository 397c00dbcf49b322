/*
 * Carries a batched like count for the current stream, sending the room id as tvId together with
 * the stream id and count under command 4002, with TLivePraiseRsp declared as the reply type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TLivePraiseReq;
import com.tencent.gamebible.jce.GameBible.TLivePraiseRsp;

/**
 * 点赞请求
 */
public class PraiseRequest extends JceRequest {

    /**
     * The caller sets these fields before sending, and getBody copies them when the body is built.
     */
    public long roomId;
    public String streamId;
    public int praiseNum;

    public PraiseRequest() {
        super(4002);
    }

    @Override
    protected JceStruct getBody() {
        TLivePraiseReq req = new TLivePraiseReq();
        req.tvId = roomId;
        req.streamId = streamId;
        req.praiseNum = praiseNum;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TLivePraiseRsp.class;
    }
}
