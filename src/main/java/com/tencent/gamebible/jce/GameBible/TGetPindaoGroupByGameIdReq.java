/*
 * Paging request with a start index at tag 0 and a batch count at tag 1. Both are always written
 * and read as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoGroupByGameIdReq extends JceStruct {
    public int iBatchNum = 0;
    public int iStartIndex = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        // The start index goes first at tag 0 even though iBatchNum is declared first. readFrom
        // mirrors these tag numbers.
        jceOutputStream.write(this.iStartIndex, 0);
        jceOutputStream.write(this.iBatchNum, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iStartIndex = jceInputStream.read(this.iStartIndex, 0, true);
        this.iBatchNum = jceInputStream.read(this.iBatchNum, 1, true);
    }
}
