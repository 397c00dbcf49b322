/*
 * Requests new private messages for a client sequence number, optionally padded with history
 * messages. The constructor stores both values, getBody copies them into TGetNewMsgListReq, and
 * replies are decoded as TGetNewMsgListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetNewMsgListReq;
import com.tencent.gamebible.jce.GameBible.TGetNewMsgListRsp;

/**
 * 获取新私信列表.
 * CMDID: 300
 */
public class NewMsgListRequest extends JceRequest {

    private long cliSeq;
    /**
     * Sent as pad_with_history_msg; the client passes the value through without reading it.
     */
    private boolean padWithHistoryMsg;

    public NewMsgListRequest(long cliSeq, boolean padWithHistoryMsg) {
        super(300);
        this.cliSeq = cliSeq;
        this.padWithHistoryMsg = padWithHistoryMsg;
    }

    @Override
    protected JceStruct getBody() {
        TGetNewMsgListReq request = new TGetNewMsgListReq();
        request.cli_seq = cliSeq;
        request.pad_with_history_msg = padWithHistoryMsg;
        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetNewMsgListRsp.class;
    }

}
