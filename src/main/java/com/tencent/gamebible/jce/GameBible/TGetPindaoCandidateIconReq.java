/*
 * Request for candidate pindao icons, with a required int type at tag 0 and an optional game id at
 * tag 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoCandidateIconReq extends JceStruct {
    public long lGameId = 0L;
    public int iType = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        // A game id of 0 is not sent. readFrom passes the current field as the default, so a new
        // object reads 0 back.
        if (this.lGameId != 0) {
            jceOutputStream.write(this.lGameId, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iType = jceInputStream.read(this.iType, 0, true);
        this.lGameId = jceInputStream.read(this.lGameId, 1, false);
    }
}
