/*
 * Sends a ping whose header is a fixed byte array and whose body is null, so nothing in the packet
 * depends on the sequence number or unique id. Responses are ignored. Errors are logged with text
 * from ErrorMessages2 and passed on to the callback.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfDownstream;

import unnamed.ErrorMessages2;
import unnamed.LogDispatcher;

/**
 * 专用于ping请求，buildHeader 直接返回固定的 32 字节包头
 */
public class PingRequest extends Request {

    public PingRequest(long seq) {
        super(seq);
        setCommandName("wnscloud.ping");
    }

    @Override
    void onResponse(QmfDownstream packet) {/*do nothing*/}

    @Override
    void onError(int errCode, String errMsg) {
        // The logged text adds ErrorMessages2's message for the code to the raw code.
        LogDispatcher.error("PingRequest", String.format("[S:%d] ", this.getSeqNo()) + String.format("[C:%s] ", getCommandName()) + "requestFailed errCode = " + errCode + ErrorMessages2.getErrorMessage(errCode));
        if (callback != null) {
            callback.onError(getUniqueId(), errCode,errMsg);
        }
    }

    @Override
    byte[] buildBusiData() {
        return null;
    }

    @Override
    public byte[] buildHeader(long uniqID,boolean isNeedAck) {
        // uniqID and isNeedAck are ignored. A new 32-byte array is built on every call, so a
        // caller that modifies it does not affect later pings.
        byte[] tmp = new byte[] {
                0x77, 0x6e, 0x73,   0,  0,    0,    0, 0x20, 0x02, 0,     0,     0,    0x01, 0,    0, 0x01,  0, 0x02,
               0,    0, 0x00,  0,  0, 0x00,    0,    0, 0x00, 0x00, 0, 0, 0, 0
        };

        return tmp;
    }

}
