/*
 * Request carrying one optional pindaoId as JCE tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoTypeInfoReq extends JceStruct {
    public long pindaoId = 0L;

    public TGetPindaoTypeInfoReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A zero id is not written, and readFrom leaves the field at 0 when tag 0 is absent, so a
        // zero id and a missing id decode the same way.
        if (this.pindaoId != 0L) {
            jceOutputStream.write(this.pindaoId, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.pindaoId = jceInputStream.read(this.pindaoId, 0, false);
    }
}
