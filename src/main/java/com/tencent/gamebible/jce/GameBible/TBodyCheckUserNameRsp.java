/*
 * Reply carrying one int result at tag 0, written even when 0 and required when read back, so 0 is
 * a real value on the wire.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCheckUserNameRsp extends JceStruct {
    public int result = 0;

    public TBodyCheckUserNameRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.result = jceInputStream.read(this.result, 0, true);
    }
}
