/*
 * Requests the system-notification history for an end sequence number. getBody wraps endSeq in
 * TGetSystemHistoryMsgListReq, and getBodyClass names TGetSystemHistoryMsgListRsp as the reply
 * type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetSystemHistoryMsgListReq;
import com.tencent.gamebible.jce.GameBible.TGetSystemHistoryMsgListRsp;

/**
 * 获取历史系统通知列表.
 * CMDID: 306
 */
public class SystemHistoryMsgListRequest extends JceRequest {

    private long endSeq;

    public SystemHistoryMsgListRequest(long endSeq) {
        super(306);
        this.endSeq = endSeq;
    }

    @Override
    protected JceStruct getBody() {
        TGetSystemHistoryMsgListReq request = new TGetSystemHistoryMsgListReq();
        // endSeq is sent unchanged, with no range check.
        request.end_seq = endSeq;
        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetSystemHistoryMsgListRsp.class;
    }

}
