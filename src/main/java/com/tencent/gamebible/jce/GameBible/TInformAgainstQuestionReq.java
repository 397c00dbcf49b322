/*
 * Request holding one questionId under JCE tag 0. It is always written, even when 0, and is
 * required on read, so an empty stream fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TInformAgainstQuestionReq extends JceStruct {

    public long questionId;

    public TInformAgainstQuestionReq() {
        this.questionId = 0L;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.questionId, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.questionId = _is.read(this.questionId, 0, true);
    }
}
