/*
 * Asks to gain a free item, named by an item id and a gain id, encoded as two required JCE tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGainFreeItemReq extends JceStruct {
    public int iGainId = 0;
    public int iItemId = 0;

    public TBodyGainFreeItemReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // iItemId takes tag 0 and iGainId takes tag 1, the reverse of declaration order, and
        // readFrom uses the same mapping.
        jceoutputstream.write(this.iItemId, 0);
        jceoutputstream.write(this.iGainId, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.iItemId = jceinputstream.read(this.iItemId, 0, true);
        this.iGainId = jceinputstream.read(this.iGainId, 1, true);
    }
}
