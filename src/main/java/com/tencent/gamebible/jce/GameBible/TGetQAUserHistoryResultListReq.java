/*
 * Paging request for a user's QA history. startIndex and expectSize are always written at tags 0
 * and 1 and both are required on read, so a zero is sent explicitly rather than omitted.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetQAUserHistoryResultListReq extends JceStruct {
    public int startIndex = 0;
    public int expectSize = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.startIndex, 0);
        jceOutputStream.write(this.expectSize, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.startIndex = jceInputStream.read(this.startIndex, 0, true);
        this.expectSize = jceInputStream.read(this.expectSize, 1, true);
    }
}
