/*
 * Request carrying one pindao_id; writeTo leaves tag 0 out when the id is 0, and readFrom reads it
 * as optional, so an absent tag keeps the current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetSubscribeShowGirlStatusReq extends JceStruct {

    public long pindao_id;

    public TGetSubscribeShowGirlStatusReq() {
        pindao_id = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (pindao_id != 0L) {
            jceoutputstream.write(pindao_id, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        pindao_id = jceinputstream.read(pindao_id, 0, false);
    }
}
