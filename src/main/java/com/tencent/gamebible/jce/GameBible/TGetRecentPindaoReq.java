/*
 * Paged request for recent pindao entries by game. gameId, start and size, at tags 0 to 2, are all
 * optional. Each is written only when non-zero and read with the current field value as the
 * fallback.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetRecentPindaoReq extends JceStruct {
    public long gameId = 0;
    public int start = 0;
    public int size = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.gameId != 0) {
            jceOutputStream.write(this.gameId, 0);
        }
        if (this.start != 0) {
            jceOutputStream.write(this.start, 1);
        }
        if (this.size != 0) {
            jceOutputStream.write(this.size, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.gameId = jceInputStream.read(this.gameId, 0, false);
        this.start = jceInputStream.read(this.start, 1, false);
        this.size = jceInputStream.read(this.size, 2, false);
    }
}
