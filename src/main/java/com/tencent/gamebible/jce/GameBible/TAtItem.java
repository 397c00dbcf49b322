/*
 * Pairs a uid with a user name, both optional; writeTo leaves out a zero uid and a null name, and
 * readFrom keeps uid at its current value when tag 0 is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TAtItem extends JceStruct {
    public long uid = 0;
    public String user_name = "";

    public TAtItem() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.uid != 0) {
            jceOutputStream.write(this.uid, 0);
        }

        if (this.user_name != null) {
            jceOutputStream.write(this.user_name, 1);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.user_name = jceInputStream.readString(1, false);
    }
}
