/*
 * Sends a content string at tag 0 and a long id at tag 1. Both are written every time and read as
 * required, so writeTo and readFrom must keep the same tag numbers.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishAnswerCommandReq extends JceStruct {
    public String content = "";
    public long answer_id = 0;

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.content, 0);
        jceOutputStream.write(this.answer_id, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.content = jceInputStream.readString(0, true);
        this.answer_id = jceInputStream.read(this.answer_id, 1, true);
    }
}
