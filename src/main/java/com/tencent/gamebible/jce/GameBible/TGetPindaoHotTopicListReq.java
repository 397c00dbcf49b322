/*
 * Request with a required batch count at tag 0 and an optional context string at tag 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoHotTopicListReq extends JceStruct {
    public int iBatchNum = 0;
    public String sContext = "";

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iBatchNum, 0);
        // A null context leaves tag 1 off the wire, while an empty string is still written.
        if (this.sContext != null) {
            jceOutputStream.write(this.sContext, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iBatchNum = jceInputStream.read(this.iBatchNum, 0, true);
        // Read as optional, so a stream without tag 1 still decodes.
        this.sContext = jceInputStream.readString(1, false);
    }
}
