/*
 * Command-754 request with no body; its GetWaysToGetYouBiRsp reply reaches the listener unchanged
 * through GoodsRepository's default success case.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.GetWaysToGetYouBiRsp;

public class GetWaysToGetYouBiRequest extends JceRequest {
    public GetWaysToGetYouBiRequest() {
        super(754);
    }

    @Override
    protected JceStruct getBody() {
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return GetWaysToGetYouBiRsp.class;
    }
}
