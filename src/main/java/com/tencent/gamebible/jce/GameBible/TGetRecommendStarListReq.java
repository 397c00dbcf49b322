/*
 * Paging request with no explicit constructor, so both ints start at 0 from their initializers.
 * startIndex is always written and required on read; reqNum is written only when nonzero and is
 * optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetRecommendStarListReq extends JceStruct {

    public int startIndex = 0;
    public int reqNum = 0;

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(startIndex, 0);
        if (reqNum != 0) {
            jceoutputstream.write(reqNum, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        startIndex = jceinputstream.read(startIndex, 0, true);
        reqNum = jceinputstream.read(reqNum, 1, false);
    }
}
