/*
 * Returns one boolean under tag 0. Only true is written, so false yields an empty payload that a
 * fresh instance decodes back to false.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSubmitInviteCodeRsp extends JceStruct {
    public boolean valid = false;

    public TSubmitInviteCodeRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.valid) {
            jceoutputstream.write(this.valid, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.valid = jceinputstream.read(this.valid, 0, false);
    }
}
