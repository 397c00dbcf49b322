/*
 * Builds the request that deletes the messages with the given sequence numbers. getBody packs the
 * list into a TDelMsgReq, and getBodyClass names TDelMsgRsp as the reply type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TDelMsgReq;
import com.tencent.gamebible.jce.GameBible.TDelMsgRsp;

import java.util.ArrayList;

/**
 * 删除私信or通知.
 * CMDID: 302
 */
public class DelMsgRequest extends JceRequest {

    private ArrayList<Long> msgSeqList;

    public DelMsgRequest(ArrayList<Long> msgSeqList) {
        super(302);
        this.msgSeqList = msgSeqList;
    }

    @Override
    protected JceStruct getBody() {
        TDelMsgReq request = new TDelMsgReq();
        // The list is held by reference, so caller changes made before getBody runs are sent.
        request.msg_seq_list = msgSeqList;
        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TDelMsgRsp.class;
    }

}
