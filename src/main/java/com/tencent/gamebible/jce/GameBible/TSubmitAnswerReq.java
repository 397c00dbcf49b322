/*
 * Carries a question id and answer text as required tags 0 and 1, plus an optional time cost and
 * date string as tags 2 and 3. A zero time cost and a null date are left out when writing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSubmitAnswerReq extends JceStruct {
    public int iQuestionId = 0;
    public String sAnswer = "";
    public int iTimeCost = 0;
    public String sDate = "";

    public TSubmitAnswerReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iQuestionId, 0);
        jceoutputstream.write(this.sAnswer, 1);
        if (this.iTimeCost != 0) {
            jceoutputstream.write(this.iTimeCost, 2);
        }
        if (this.sDate != null) {
            jceoutputstream.write(this.sDate, 3);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.iQuestionId = jceinputstream.read(this.iQuestionId, 0, true);
        // The required flag on tag 1 makes a payload without an answer a decode failure.
        this.sAnswer = jceinputstream.readString(1, true);
        this.iTimeCost = jceinputstream.read(this.iTimeCost, 2, false);
        this.sDate = jceinputstream.readString(3, false);
    }
}
