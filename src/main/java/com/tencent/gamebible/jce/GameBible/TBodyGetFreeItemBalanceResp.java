/*
 * Returns one free item's balance as a single int at JCE tag 0, which readFrom reads as required.
 * The 0 default therefore stays only on an object that has not been read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFreeItemBalanceResp extends JceStruct {
    public int iBalance = 0;

    public TBodyGetFreeItemBalanceResp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iBalance, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.iBalance = jceinputstream.read(this.iBalance, 0, true);
    }
}
