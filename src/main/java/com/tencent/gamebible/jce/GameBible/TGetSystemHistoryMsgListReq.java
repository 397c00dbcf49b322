/*
 * Request pairing a receiver_id with an end_seq; both longs are always written at tags 0 and 1,
 * and both are required on read, even when 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetSystemHistoryMsgListReq extends JceStruct {

    public long receiver_id;
    public long end_seq;

    public TGetSystemHistoryMsgListReq() {
        receiver_id = 0L;
        end_seq = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(receiver_id, 0);
        jceoutputstream.write(end_seq, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        receiver_id = jceinputstream.read(receiver_id, 0, true);
        end_seq = jceinputstream.read(end_seq, 1, true);
    }
}
