/*
 * Paged punch calendar request for a pindao and a user: pindao_id, start, size and uid are sent as
 * optional JCE tags 0 to 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPunchCalendarReq extends JceStruct {
    public long pindao_id = 0L;
    public int start = 0;
    public int size = 0;
    public long uid = 0L;

    public TGetPunchCalendarReq() {
    }

    /**
     * Each field is written only when nonzero, and readFrom keeps the current value when a tag is
     * absent, so a request with start 0 sends no tag 1 yet still reads back as start 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.pindao_id != 0L) {
            jceOutputStream.write(this.pindao_id, 0);
        }
        if (this.start != 0) {
            jceOutputStream.write(this.start, 1);
        }
        if (this.size != 0) {
            jceOutputStream.write(this.size, 2);
        }
        if (this.uid != 0L) {
            jceOutputStream.write(this.uid, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.pindao_id = jceInputStream.read(this.pindao_id, 0, false);
        this.start = jceInputStream.read(this.start, 1, false);
        this.size = jceInputStream.read(this.size, 2, false);
        this.uid = jceInputStream.read(this.uid, 3, false);
    }
}
