/*
 * Request pairing an answer_id with a content string under JCE tags 0 and 1. Both are always
 * written and required on read, so decoding fails if either tag is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TInformAgainstAnswerReq extends JceStruct {

    public long answer_id;
    public String content;

    public TInformAgainstAnswerReq() {
        this.answer_id = 0L;
        this.content = "";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.answer_id, 0);
        _os.write(this.content, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.answer_id = _is.read(this.answer_id, 0, true);
        this.content = _is.readString(1, true);
    }
}
