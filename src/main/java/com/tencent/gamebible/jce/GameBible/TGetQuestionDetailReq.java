/*
 * Request holding only a question id, a long at tag 0 that is always written and required when
 * read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetQuestionDetailReq extends JceStruct {
    public long questionId = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.questionId, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.questionId = jceInputStream.read(this.questionId, 0, true);
    }
}
