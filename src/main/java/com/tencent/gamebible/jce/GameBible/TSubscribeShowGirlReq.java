/*
 * Sends a single optional long, pindao_id, as tag 0. writeTo omits zero and readFrom keeps the
 * current value when the tag is absent, so zero round-trips as an empty message.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSubscribeShowGirlReq extends JceStruct {
    public long pindao_id = 0L;

    public TSubscribeShowGirlReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.pindao_id != 0L) {
            jceoutputstream.write(this.pindao_id, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.pindao_id = jceinputstream.read(this.pindao_id, 0, false);
    }
}
