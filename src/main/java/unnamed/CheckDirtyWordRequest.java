/*
 * Wraps a text string in a TCheckDirtyWordReq body for the JceRequest base, which is constructed
 * with 288 and told to decode the reply as TCheckDirtyWordRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TCheckDirtyWordReq;
import com.tencent.gamebible.jce.GameBible.TCheckDirtyWordRsp;

public class CheckDirtyWordRequest extends JceRequest {
    private String content;

    @Override // com.tencent.gamebible.core.network.request.JceRequest
    protected Class<? extends JceStruct> getBodyClass() {
        return TCheckDirtyWordRsp.class;
    }

    /**
     * The content is kept as given, null included, and is only copied into a new request struct
     * each time the base asks for the body.
     */
    public CheckDirtyWordRequest(String content) {
        super(288);
        this.content = content;
    }

    @Override // com.tencent.gamebible.core.network.request.JceRequest
    protected JceStruct getBody() {
        TCheckDirtyWordReq req = new TCheckDirtyWordReq();
        req.content = this.content;
        return req;
    }
}
