/*
 * Paging request whose two ints are both optional on the wire: each is written only when nonzero,
 * and readFrom falls back to the field's current value when its tag is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetRecommendPindaoReq extends JceStruct {

    public int index = 0;
    public int reqNum = 0;

    public TGetRecommendPindaoReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // Skipping zero loses nothing, because a fresh reader also starts index at 0.
        if (index != 0) {
            jceoutputstream.write(index, 0);
        }
        if (reqNum != 0) {
            jceoutputstream.write(reqNum, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        index = jceinputstream.read(index, 0, false);
        reqNum = jceinputstream.read(reqNum, 1, false);
    }
}
