/*
 * Request holding one int score at JCE tag 0, always written and required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TNpsFeedBackReq extends JceStruct {
    public int score = 0;

    public void writeTo(JceOutputStream stream) {
        stream.write(this.score, 0);
    }

    public void readFrom(JceInputStream stream) {
        this.score = stream.read(this.score, 0, true);
    }
}
