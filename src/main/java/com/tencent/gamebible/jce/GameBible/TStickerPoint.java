/*
 * Encodes two float coordinates under tags 0 and 1, both optional. A coordinate of exactly 0.0 is
 * not written, so the point (0.0, 2.5) sends only tag 1 and decodes back to x 0.0 on a fresh
 * instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TStickerPoint extends JceStruct {
    public float x = 0.0F;
    public float y = 0.0F;

    public TStickerPoint() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.x != 0.0F) {
            jceoutputstream.write(this.x, 0);
        }
        if (this.y != 0.0F) {
            jceoutputstream.write(this.y, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.x = jceinputstream.read(this.x, 0, false);
        this.y = jceinputstream.read(this.y, 1, false);
    }
}
