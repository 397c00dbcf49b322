/*
 * Holds the reply to a consume request, a return code and a balance, as two required JCE tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyConsumeFreeItemResp extends JceStruct {
    public int iBalance = 0;
    public int iRet = 0;

    public void writeTo(JceOutputStream jceoutputstream) {
        // Tag order is iRet then iBalance, not the field declaration order, and readFrom keeps the
        // same pairing.
        jceoutputstream.write(this.iRet, 0);
        jceoutputstream.write(this.iBalance, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.iRet = jceinputstream.read(this.iRet, 0, true);
        this.iBalance = jceinputstream.read(this.iBalance, 1, true);
    }
}
