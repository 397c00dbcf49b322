/*
 * Carries a receiver id at tag 0 and a client sequence at tag 1; both are written even when 0 and
 * both are required when read, so neither tag may be missing from the stream.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetNewMsgListReq extends JceStruct {
    public long receiver_id = 0L;
    public long cli_seq = 0L;

    public GetNewMsgListReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.receiver_id, 0);
        _os.write(this.cli_seq, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.receiver_id = _is.read(this.receiver_id, 0, true);
        this.cli_seq = _is.read(this.cli_seq, 1, true);
    }
}
