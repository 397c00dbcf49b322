/*
 * Request pairing a receiver id with an end sequence as required long fields at JCE tags 0 and 1;
 * both are always written, zero included, to satisfy readFrom.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetHistoryMsgListReq extends JceStruct {
    public long receiver_id = 0;
    public long end_seq = 0;

    public void writeTo(JceOutputStream os) {
        os.write(this.receiver_id, 0);
        os.write(this.end_seq, 1);
    }

    public void readFrom(JceInputStream is) {
        this.receiver_id = is.read(this.receiver_id, 0, true);
        this.end_seq = is.read(this.end_seq, 1, true);
    }
}
