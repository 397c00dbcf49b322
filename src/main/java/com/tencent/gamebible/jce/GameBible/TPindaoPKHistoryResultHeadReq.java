/*
 * Request holding one id in tag 0. It is always written and required when read, so every encoded
 * message carries that tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoPKHistoryResultHeadReq extends JceStruct {

    public long pindaoId = 0L;

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.pindaoId, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.pindaoId = in.read(this.pindaoId, 0, true);
    }
}
