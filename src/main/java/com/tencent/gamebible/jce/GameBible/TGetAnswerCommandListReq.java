/*
 * Serializes answer_id, start_index and size under tags 0 to 2. All three are written
 * unconditionally, zeros included, and all three are read with the required flag set.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetAnswerCommandListReq extends JceStruct {
    public long answer_id;
    public int size;
    public int start_index;

    public TGetAnswerCommandListReq() {
        this.answer_id = 0L;
        this.start_index = 0;
        this.size = 0;
    }

    public void writeTo(JceOutputStream o) {
        o.write(this.answer_id, 0);
        o.write(this.start_index, 1);
        o.write(this.size, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.answer_id = _is.read(this.answer_id, 0, true);
        this.start_index = _is.read(this.start_index, 1, true);
        this.size = _is.read(this.size, 2, true);
    }
}
