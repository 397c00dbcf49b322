/*
 * Reports the highest received message sequence number. getBody puts the stored value into
 * TReportReceivedMaxMsgSeqReq, and the reply is decoded as TReportReceivedMaxMsgSeqRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TReportReceivedMaxMsgSeqReq;
import com.tencent.gamebible.jce.GameBible.TReportReceivedMaxMsgSeqRsp;

/**
 * 上报已接收到的最大消息seq.
 * CMDID: 307
 */
public class ReportReceivedMaxMsgSeqRequest extends JceRequest {

    private long receivedMaxSeq;

    public ReportReceivedMaxMsgSeqRequest(long receivedMaxSeq) {
        super(307);
        this.receivedMaxSeq = receivedMaxSeq;
    }

    @Override
    protected JceStruct getBody() {
        TReportReceivedMaxMsgSeqReq request = new TReportReceivedMaxMsgSeqReq();
        // The struct field is spelled recevied_max_seq, and this line must use that exact name to
        // compile.
        request.recevied_max_seq = receivedMaxSeq;
        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TReportReceivedMaxMsgSeqRsp.class;
    }

}
