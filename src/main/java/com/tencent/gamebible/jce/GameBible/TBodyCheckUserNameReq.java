/*
 * Request carrying one user name to check, always written at tag 0 and required when read, so an
 * empty string is still sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCheckUserNameReq extends JceStruct {
    public String userName = "";

    public TBodyCheckUserNameReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userName, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.userName = jceInputStream.readString(0, true);
    }
}
