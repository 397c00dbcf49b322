/*
 * Carries one int, cleared_cache_version, under tag 0; writeTo omits it when zero and readFrom
 * does not require it, so a zero value round-trips as an empty payload.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TStartReq extends JceStruct {
    public int cleared_cache_version = 0;

    public TStartReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.cleared_cache_version != 0) {
            jceoutputstream.write(this.cleared_cache_version, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.cleared_cache_version = jceinputstream.read(this.cleared_cache_version, 0, false);
    }
}
