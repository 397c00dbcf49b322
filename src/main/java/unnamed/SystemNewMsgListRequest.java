/*
 * Requests new system notifications for a client sequence number. getBody copies cliSeq into
 * TGetSystemNewMsgListReq, and the reply is decoded as TGetSystemNewMsgListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetSystemNewMsgListReq;
import com.tencent.gamebible.jce.GameBible.TGetSystemNewMsgListRsp;

/**
 * 获取新系统通知.
 * CMDID: 305
 */
public class SystemNewMsgListRequest extends JceRequest {

    private long cliSeq;

    public SystemNewMsgListRequest(long cliSeq) {
        super(305);
        this.cliSeq = cliSeq;
    }

    @Override
    protected JceStruct getBody() {
        TGetSystemNewMsgListReq request = new TGetSystemNewMsgListReq();
        // The value is fixed at construction, so a different sequence needs a new request object.
        request.cli_seq = cliSeq;
        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetSystemNewMsgListRsp.class;
    }

}
