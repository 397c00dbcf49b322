/*
 * Request with a game id, start index and expected count, written as required JCE fields at tags
 * 0, 1 and 2; readFrom reads them in that same order and needs all three present.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetHotPindaoReq extends JceStruct {
    public long gameId = 0;
    public int startIndex = 0;
    public int expectNum = 0;

    public void writeTo(JceOutputStream os) {
        os.write(this.gameId, 0);
        os.write(this.startIndex, 1);
        os.write(this.expectNum, 2);
    }

    public void readFrom(JceInputStream is) {
        this.gameId = is.read(this.gameId, 0, true);
        this.startIndex = is.read(this.startIndex, 1, true);
        this.expectNum = is.read(this.expectNum, 2, true);
    }
}
