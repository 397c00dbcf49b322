/*
 * Returns a result code at tag 0, always written and required, and a count at tag 1 that is
 * written only when non-zero and read as optional, so a missing tag 1 leaves 0 on a fresh object.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSignInfoRsp extends JceStruct {

    public int iResult = 0;
    public int iNum = 0;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResult, 0);
        if (0 != this.iNum) {
            jceOutputStream.write(this.iNum, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iResult = jceInputStream.read(this.iResult, 0, true);
        this.iNum = jceInputStream.read(this.iNum, 1, false);
    }
}
