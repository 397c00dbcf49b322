/*
 * Sends one optional long, program_id, under tag 0. A zero id is not written, and readFrom then
 * leaves the field at its current value, which is 0 on a fresh instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSubscribeProgramReq extends JceStruct {
    public long program_id = 0L;

    public TSubscribeProgramReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.program_id != 0L) {
            jceoutputstream.write(this.program_id, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.program_id = jceinputstream.read(this.program_id, 0, false);
    }
}
