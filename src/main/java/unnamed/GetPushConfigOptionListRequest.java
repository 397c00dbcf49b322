/*
 * Request with command value 702 that carries no body and expects a TGetPushConfigOptionListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPushConfigOptionListRsp;

public class GetPushConfigOptionListRequest extends JceRequest {
    public GetPushConfigOptionListRequest() {
        super(702);
    }

    /**
     * Returning null means this request supplies no body struct.
     */
    @Override
    protected JceStruct getBody() {
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetPushConfigOptionListRsp.class;

    }
}
