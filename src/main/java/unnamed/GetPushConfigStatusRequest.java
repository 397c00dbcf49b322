/*
 * Request with command value 701 that returns no body and names TGetPushConifgStatusRsp as its
 * response type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPushConifgStatusRsp;

public class GetPushConfigStatusRequest extends JceRequest {
    public long lastUpdateTime = 0L;

    public GetPushConfigStatusRequest() {
        super(701);
    }

    /**
     * Returns null, so no body struct is supplied for this request.
     */
    @Override
    protected JceStruct getBody() {
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetPushConifgStatusRsp.class;
    }

}
