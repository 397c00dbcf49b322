/*
 * Asks for the balance of one free item, encoding the int iItemId as required JCE tag 0 in both
 * writeTo and readFrom.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFreeItemBalanceReq extends JceStruct {
    public int iItemId = 0;

    public TBodyGetFreeItemBalanceReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iItemId, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.iItemId = jceinputstream.read(this.iItemId, 0, true);
    }
}
