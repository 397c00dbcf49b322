/*
 * Wraps a single float score, always written and read as required tag 0; a new instance holds 0.0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameYunYingInfo extends JceStruct {
    public float score;

    public TGameYunYingInfo() {
        this.score = 0.0F;
    }

    public void writeTo(JceOutputStream o) {
        o.write(this.score, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.score = _is.read(this.score, 0, true);
    }
}
