/*
 * Returns one int result at required JCE tag 0. Unlike the gender request, this reply starts its
 * tags at 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetUserGenderRsp extends JceStruct {
    public int result = 0;

    public TBodySetUserGenderRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.result, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.result = jceinputstream.read(this.result, 0, true);
    }
}
