/*
 * Request for a page of the punch pindao rank, with begin and size as optional JCE tags 0 and 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPunchPindaoRankReq extends JceStruct {
    public int begin = 0;
    public int size = 0;

    public TGetPunchPindaoRankReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Zero values are omitted and read back as 0, so begin 0 with size 20 sends only tag 1.
        if (this.begin != 0) {
            jceOutputStream.write(this.begin, 0);
        }
        if (this.size != 0) {
            jceOutputStream.write(this.size, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.begin = jceInputStream.read(this.begin, 0, false);
        this.size = jceInputStream.read(this.size, 1, false);
    }
}
