/*
 * Response holding an account type and an account string, both optional. The type at tag 0 is
 * skipped when it is zero, the account at tag 1 is skipped when it is null, and neither is
 * required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetQTActAccountByUidRsp extends JceStruct {
    public int type = 0;
    public String account = "";

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.type != 0) {
            jceOutputStream.write(this.type, 0);
        }
        if (this.account != null) {
            jceOutputStream.write(this.account, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 0, false);
        this.account = jceInputStream.readString(1, false);
    }
}
