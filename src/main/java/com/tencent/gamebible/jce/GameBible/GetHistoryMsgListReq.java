/*
 * Asks for older messages using a receiver id and an end sequence, both required, plus an optional
 * page size at tag 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetHistoryMsgListReq extends JceStruct {
    public long receiver_id = 0L;
    public long end_seq = 0L;
    public int page_size = 0;

    public GetHistoryMsgListReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.receiver_id, 0);
        _os.write(this.end_seq, 1);
        // A page_size of 0 is omitted, and readFrom then keeps the current value, which is 0 on a
        // new instance.
        if(this.page_size != 0) {
            _os.write(this.page_size, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.receiver_id = _is.read(this.receiver_id, 0, true);
        this.end_seq = _is.read(this.end_seq, 1, true);
        this.page_size = _is.read(this.page_size, 2, false);
    }
}
