/*
 * Acknowledges a received push by sending a PushRsp built from the ack id, the ack message, a
 * need-ack flag and extra data. The constructor calls setNeedReply(false), so no reply is
 * expected, and onResponse and onError only log.
 */
package com.tencent.wns.data.protocol;

import PUSHAPI.PushRsp;

import QMF_PROTOCAL.QmfDownstream;

import unnamed.LogDispatcher;
import unnamed.PbUtil;

/**
 *
 * 此请求包不需要应答包
 *
 */
public class PushResponseAck extends Request {
    PushAckInfo ackInfo = null;
    boolean needAck = false;//是否需要应答
    String ackData = null;

    /**
     * Holds the id and message that go into the PushRsp; buildBusiData reads the private fields
     * directly from the enclosing class.
     */
    public static class PushAckInfo {
        private long ackId = 0;
        private String ackMsg = "";

        public PushAckInfo(long id, String msg) {
            setAckId(id);
            setAckMsg(msg);
        }

        public void setAckId(long id) {
            ackId = id;
        }

        public void setAckMsg(String msg) {
            ackMsg = msg;
        }
    }

    public PushResponseAck(long seq, PushAckInfo ackInfo, String data, boolean needAck) {
        super(seq);
        // Marked as needing no reply before anything else is set.
        setNeedReply(false);
        setCommandName("wnscloud.pushrsp");
        this.ackInfo = ackInfo;
        this.needAck = needAck;
        this.ackData = data;
    }

    @Override
    void onResponse(QmfDownstream downStream) {
        LogDispatcher.info("PushResponseAck",String.format("[Session No:%d] ", sessionNo)+String.format("[S:%d] ", this.getSeqNo()) + "requestSuccess");
    }

    @Override
    void onError(int errCode, String errMsg) {
        LogDispatcher.error("PushResponseAck",String.format("[Session No:%d] ", sessionNo)+String.format("[S:%d] ", this.getSeqNo()) + "requestFailed errCode = " + errCode);
    }

    @Override
    byte[] buildBusiData() {
        // ackInfo must be non-null here, because its fields are read directly. needAck is sent as
        // byte 1 or 0, and ackData is passed through unchanged.
        return PbUtil.encode(new PushRsp(ackInfo.ackId, ackInfo.ackMsg, needAck ? (byte)1 : (byte)0, ackData));
    }
}
