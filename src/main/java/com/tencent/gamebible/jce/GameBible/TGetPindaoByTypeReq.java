/*
 * Request selecting pindaos by an int type code, sent as optional tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoByTypeReq extends JceStruct {
    public int pindao_type = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        // A type of 0 is not written. readFrom then keeps the field's current value, which is 0 on
        // a fresh object, so zero still round-trips.
        if (this.pindao_type != 0) {
            jceOutputStream.write(this.pindao_type, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.pindao_type = jceInputStream.read(this.pindao_type, 0, false);
    }
}
