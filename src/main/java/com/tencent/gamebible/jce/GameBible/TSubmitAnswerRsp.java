/*
 * Uses the same layout as TSubmitAnswer4H5Rsp: required iResult and iScore ints at tags 0 and 1,
 * always written so that zero values still reach a decoder that would fail without them.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSubmitAnswerRsp extends JceStruct {
    public int iResult = 0;
    public int iScore = 0;

    public TSubmitAnswerRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iResult, 0);
        jceoutputstream.write(this.iScore, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.iResult = jceinputstream.read(this.iResult, 0, true);
        this.iScore = jceinputstream.read(this.iScore, 1, true);
    }
}
