/*
 * Wraps a single long under tag 0, which writeTo always writes and readFrom reads back as a
 * required field; both methods must agree on that tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPraiseAnswerReq extends JceStruct {
    public long answer_id = 0;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.answer_id, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.answer_id = jceInputStream.read(this.answer_id, 0, true);
    }
}
