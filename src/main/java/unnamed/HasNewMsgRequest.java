/*
 * Asks whether there are new messages for a client sequence number. getBody copies cliSeq into
 * TGetHasNewMsgReq, and the reply is decoded as TGetHasNewMsgRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetHasNewMsgReq;
import com.tencent.gamebible.jce.GameBible.TGetHasNewMsgRsp;

/**
 * 询问是否有新消息.
 * CMDID: 303
 */
public class HasNewMsgRequest extends JceRequest {

    /**
     * Fixed at construction with no setter, so each query needs a new request object.
     */
    private long cliSeq;

    public HasNewMsgRequest(long cliSeq) {
        super(303);
        this.cliSeq = cliSeq;
    }

    @Override
    protected JceStruct getBody() {
        TGetHasNewMsgReq request = new TGetHasNewMsgReq();
        request.cli_seq = cliSeq;
        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetHasNewMsgRsp.class;
    }

}
