/*
 * Request with an optional game id at tag 0. It is sent only when non-zero and read with the
 * current value as the fallback, so zero and absent cannot be told apart.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetRecommPindaoOfGameReq extends JceStruct {
    public long gameId = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.gameId != 0) {
            jceOutputStream.write(this.gameId, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.gameId = jceInputStream.read(this.gameId, 0, false);
    }
}
