/*
 * Requests the combined recommended-channel list with nothing but the 2053 value passed to
 * JceRequest, and replies decode as TGetCompositeRecommPindaoListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetCompositeRecommPindaoListRsp;

/**
 * The combined list of recommended channels (2053); the request has no body.
 */
public class GetCompositeRecommPindaoListRequest extends JceRequest {

    public GetCompositeRecommPindaoListRequest() {
        super(2053);
    }

    @Override
    protected JceStruct getBody() {
        // There are no parameters to send, so no body struct is built.
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetCompositeRecommPindaoListRsp.class;
    }
}
