/*
 * Sends request id 5252 with no body, since getBody returns null. It expects a
 * TGetPindaoPKActivityInfoRsp, which PkManager caches as rule info.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKActivityInfoRsp;

/**
 * Request for the channel PK activity info
 */
public class PkActivityInfoRequest extends JceRequest {

    public PkActivityInfoRequest() {
        super(5252);
    }

    @Override
    protected JceStruct getBody() {
        /** 请求包为空 */
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetPindaoPKActivityInfoRsp.class;
    }
}
