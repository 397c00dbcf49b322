/*
 * Wraps one answer_id, written unconditionally as tag 0 and read back as a required field; a new
 * instance holds 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetAnswerPageInfoReq extends JceStruct {
    public long answer_id;

    public TGetAnswerPageInfoReq() {
        this.answer_id = 0L;
    }

    public void writeTo(JceOutputStream o) {
        o.write(this.answer_id, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.answer_id = _is.read(this.answer_id, 0, true);
    }
}
