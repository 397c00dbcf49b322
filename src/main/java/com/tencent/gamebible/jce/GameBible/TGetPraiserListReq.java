/*
 * Request for a page of praisers of one pictext item, with pictextId, startIndex and reqNum as JCE
 * tags 0 to 2, each required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPraiserListReq extends JceStruct {
    public long pictextId = 0L;
    public int startIndex = 0;
    public int reqNum = 0;

    public TGetPraiserListReq() {
    }

    /**
     * Zero values are still sent, so a reqNum of 0 reaches the peer as 0 rather than as a missing
     * tag.
     */
    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.write(this.pictextId, 0);


        jceOutputStream.write(this.startIndex, 1);


        jceOutputStream.write(this.reqNum, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {

        this.pictextId = jceInputStream.read(this.pictextId, 0, true);


        this.startIndex = jceInputStream.read(this.startIndex, 1, true);


        this.reqNum = jceInputStream.read(this.reqNum, 2, true);
    }
}
