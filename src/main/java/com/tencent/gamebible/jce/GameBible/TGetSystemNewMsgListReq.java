/*
 * Request pairing receiver_id with cli_seq, written unconditionally at tags 0 and 1; readFrom
 * requires both, so neither may be dropped from the stream even when 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetSystemNewMsgListReq extends JceStruct {

    public long receiver_id;
    public long cli_seq;

    public TGetSystemNewMsgListReq() {
        receiver_id = 0L;
        cli_seq = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(receiver_id, 0);
        jceoutputstream.write(cli_seq, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        receiver_id = jceinputstream.read(receiver_id, 0, true);
        cli_seq = jceinputstream.read(cli_seq, 1, true);
    }
}
