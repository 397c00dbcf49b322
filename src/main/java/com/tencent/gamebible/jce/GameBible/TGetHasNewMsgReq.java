/*
 * Request with two longs, both required JCE fields at tags 0 and 1; readFrom fails on a stream
 * that lacks either, so writeTo always emits both.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetHasNewMsgReq extends JceStruct {
    public long receiver_id = 0;
    public long cli_seq = 0;

    public void writeTo(JceOutputStream os) {
        os.write(this.receiver_id, 0);
        os.write(this.cli_seq, 1);
    }

    public void readFrom(JceInputStream is) {
        this.receiver_id = is.read(this.receiver_id, 0, true);
        this.cli_seq = is.read(this.cli_seq, 1, true);
    }
}
