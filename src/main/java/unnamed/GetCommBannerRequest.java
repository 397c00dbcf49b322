/*
 * Requests the banners of one business id: getBody wraps the stored bizId in a new
 * TGetCommBannerReq, and getBodyClass names TGetCommBannerRsp for the reply.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetCommBannerReq;
import com.tencent.gamebible.jce.GameBible.TGetCommBannerRsp;

/**
 * The banners of one business id (5451), e.g. 1 for the Discover page's top banners.
 */
public class GetCommBannerRequest extends JceRequest {
    public int bizId;

    public GetCommBannerRequest(int bizId) {
        super(5451);
        this.bizId = bizId;
    }

    @Override
    protected JceStruct getBody() {
        TGetCommBannerReq req = new TGetCommBannerReq();
        // bizId is public and read only here, so a value changed after construction is the one
        // sent.
        req.biz_id = bizId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetCommBannerRsp.class;
    }
}
