/*
 * Holds two required ints, stickerType and effectiveTime, under tags 0 and 1, followed by two
 * optional values: an isWhiteList flag under tag 2 and a long id under tag 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TStickerQualification extends JceStruct {
    public int stickerType = 0;
    public int effectiveTime = 0;
    public boolean isWhiteList = false;
    public long id = 0L;

    public TStickerQualification() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.stickerType, 0);
        jceoutputstream.write(this.effectiveTime, 1);
        // Only true is written. A false flag is omitted and read back as the current value, which
        // is false on a fresh instance.
        if (this.isWhiteList) {
            jceoutputstream.write(this.isWhiteList, 2);
        }
        if (this.id != 0L) {
            jceoutputstream.write(this.id, 3);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.stickerType = jceinputstream.read(this.stickerType, 0, true);
        this.effectiveTime = jceinputstream.read(this.effectiveTime, 1, true);
        this.isWhiteList = jceinputstream.read(this.isWhiteList, 2, false);
        this.id = jceinputstream.read(this.id, 3, false);
    }
}
