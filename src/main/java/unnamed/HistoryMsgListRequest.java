/*
 * Requests the private-message history for an end sequence number. getBody wraps the stored endSeq
 * in TGetHistoryMsgListReq, and getBodyClass names TGetHistoryMsgListRsp as the reply type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetHistoryMsgListReq;
import com.tencent.gamebible.jce.GameBible.TGetHistoryMsgListRsp;

/**
 * 请求历史私信列表.
 * CMDID: 301
 */
public class HistoryMsgListRequest extends JceRequest {

    private long endSeq;

    public HistoryMsgListRequest(long endSeq) {
        super(301);
        this.endSeq = endSeq;
    }

    @Override
    protected JceStruct getBody() {
        TGetHistoryMsgListReq request = new TGetHistoryMsgListReq();
        // endSeq is copied unchanged with no range check, so zero or negative values are sent as
        // given.
        request.end_seq = endSeq;
        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetHistoryMsgListRsp.class;
    }

}
